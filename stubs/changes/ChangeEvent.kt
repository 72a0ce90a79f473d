// Stand-in for a renamed library change event.
package changes

interface ChangeEvent
