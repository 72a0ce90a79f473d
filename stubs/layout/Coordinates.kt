// Stand-in for a renamed UI-toolkit layout coordinates.
package layout

interface Coordinates
