// Stand-in for a renamed UI-toolkit internal (lazy grid cell spec).
package gridcells

interface GridColumns
