// Stand-in for a renamed UI-toolkit internal (shape token keys).
package app.tokens

enum class ShapeKey { DEFAULT }
