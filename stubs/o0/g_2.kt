// Stand-in for a renamed UI-toolkit group.
package o0

interface g_2
