// Stand-in for a renamed UI-toolkit drag interaction source.
package interaction

interface DragInteractions
