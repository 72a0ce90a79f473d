// Stand-in for a renamed UI-toolkit internal (layout coordinates handle).
package app.layout

interface LayoutHandle
