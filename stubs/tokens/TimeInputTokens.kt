// Stand-in for the Material time input design tokens (renamed package tokens): the members this app calls.
package tokens

/** Sizes in dp. */
object TimeInputTokens {
    const val fieldWidth: Float = 96f
    const val fieldHeight: Float = 72f
    const val separatorHeight: Float = 72f
}
