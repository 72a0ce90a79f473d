// Stand-in for a renamed UI-toolkit drag observer.
package handles

interface DragObserver
