// Stand-in for a renamed gradient library internal (a color stop).
package app.bridge

class ColorStop(val color: Int?, val position: Float?)
