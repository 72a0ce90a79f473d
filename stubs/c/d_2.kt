// Stand-in for a renamed UI-toolkit click action (obfuscated c.d_2): the state and scope it acts on.
package c

class d_2(@JvmField val state: app.screens.c2_2, @JvmField val scope: d1.M0_2)
