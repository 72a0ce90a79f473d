// Stand-in for a renamed UI-toolkit internal (vertical alignment).
package ui

interface VerticalAlignment
