// Stand-in for a renamed UI-toolkit anchor.
package o0

interface b_2
