// Stand-in for a renamed UI-toolkit internal (a Dp value).
package app.unit

class Dimension(val value: Float)
