// Stand-in for a renamed gradient library internal (a direction given as a corner keyword).
package app.bridge

import gradient.GradientDirection

class KeywordDirection(val keyword: Keyword) : GradientDirection {
    enum class Keyword { TO_TOP_RIGHT, TO_BOTTOM_RIGHT, TO_TOP_LEFT, TO_BOTTOM_LEFT }
}
