// Stand-in for a renamed UI-toolkit content bounds value.
package H

interface l_2
