// Stand-in for a renamed UI-toolkit internal (link styles).
package app.text

class LinkStyles(val style: Any?)
