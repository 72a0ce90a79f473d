// Stand-in for a renamed UI-toolkit internal (shape tokens).
package tokens

object ShapeTokens {
    @JvmField val indicator: Any = "indicator"
}
