// Stand-in for a renamed UI-toolkit holder of a text classifier: the members this app calls.
package app.text

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex

interface TextClassifierHolder {
    val mutex: Mutex
    val current: TextClassifier?

    suspend fun loadClassifier(): TextClassifier?
}
