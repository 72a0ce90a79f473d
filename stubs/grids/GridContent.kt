// Stand-in for a renamed UI-toolkit internal (lazy grid content).
package grids

interface GridContent
