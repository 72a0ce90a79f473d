// Stand-in for a renamed UI-toolkit internal (layout direction).
package unit

enum class Direction { Ltr, Rtl }
