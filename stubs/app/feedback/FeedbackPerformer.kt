// Stand-in for a renamed UI-toolkit internal (haptic feedback): the members this app calls.
package app.feedback

fun interface FeedbackPerformer {
    fun performHapticFeedback()

    companion object {
        @JvmStatic fun perform(performer: FeedbackPerformer) {
            performer.performHapticFeedback()
        }
    }
}
