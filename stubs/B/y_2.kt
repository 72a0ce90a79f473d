// Stand-in for a renamed UI-toolkit scroll velocity/spec value.
package B

interface y_2
