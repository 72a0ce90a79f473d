// Stand-in for a renamed UI-toolkit source of a rectangle to bring into view.
package nodes

interface RectSource
