// Stand-in for a renamed UI-toolkit internal (the row scope).
package foundation

object RowContent {
    @JvmField val shared: Any = RowContent
}
