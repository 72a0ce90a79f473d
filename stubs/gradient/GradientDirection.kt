// Stand-in for a renamed gradient library internal (a gradient direction).
package gradient

interface GradientDirection
