// Stand-in for a renamed UI-toolkit layout lane.
package H

interface e_2
