// Stand-in for the UI toolkit's classified text selection state (renamed package): the members this app calls.
package app.text

import android.view.textclassifier.TextClassification

/** A text, a packed range in it and the classification of that range. */
class ClassifiedSelection(
    @JvmField val text: CharSequence,
    @JvmField val range: Long,
    @JvmField val classification: TextClassification,
)
