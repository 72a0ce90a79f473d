// Stand-in for a renamed gradient library internal (a direction given as an angle in degrees).
package app.bridge

import gradient.GradientDirection

class AngleDirection(val angle: Double) : GradientDirection
