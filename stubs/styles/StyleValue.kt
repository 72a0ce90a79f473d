// Stand-in for a renamed library type (styles.StyleValue): TaskDispatcher kind 11 only passes it on.
package styles

interface StyleValue
