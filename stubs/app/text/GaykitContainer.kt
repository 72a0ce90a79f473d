// Stand-in for a renamed UI-toolkit internal (a link annotation with optional styles).
package app.text

class GaykitContainer(val target: Any?, val frameConverter: LinkStyles?)
