// Stand-in for a renamed UI-toolkit graphics layer scope.
package graphics

interface LayerScope
