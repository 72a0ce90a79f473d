// Stand-in for a renamed UI-toolkit layout coordinates.
package c1

interface j0_2
