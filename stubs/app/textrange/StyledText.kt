// Stand-in for a renamed UI-toolkit internal (plain annotated text).
package app.textrange

class StyledText(val text: String) {
    override fun toString(): String = text
}
