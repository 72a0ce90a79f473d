/*
 * Asks a TextClassifier for a suggested selection around the given range and returns the suggested
 * range wrapped in an n1.P_2. On API 31 and later, when the suggestion carries a classification,
 * it stores a ClassifiedSelection in stateHolder.g. Otherwise it passes the range and classifier
 * to TextClassifierHolder.a.
 */
package app.text

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SelectionSuggestionContinuation(
    private val selectionRange: Long,
    private val stateHolder: TextClassifierHolder,
    private val requestedText: CharSequence,
) {
    suspend operator fun invoke(textClassifier: TextClassifier): n1.P_2 {
        val start = n1.P_2.g(selectionRange); val end = n1.P_2.f(selectionRange)
        val req = TextSelection.Request.Builder(requestedText, start, end)
            .setDefaultLocales(stateHolder.b())
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            androidx.media3.session.l_2.v(req)
        }
        val selection = textClassifier.suggestSelection(req.build())
        val range = n1.H_2.b(selection.selectionStartIndex, selection.selectionEndIndex)
        if (sdk >= 31 && selection.textClassification != null) {
            val localMutex = stateHolder.e
            // e.d() and e.f(null) bracket the write to g. Because f runs in finally, it runs even
            // if building the new state throws.
            localMutex.d()
            try {
                val cls = selection.textClassification!!
                val newState = ClassifiedSelection(requestedText, range, cls)
                stateHolder.g.value = newState
            } finally {
                localMutex.f(null)
            }
        } else {
            TextClassifierHolder.a(stateHolder, requestedText, range, textClassifier)
        }
        return n1.P_2(range)
    }
}
