// Stand-in for the UI toolkit's text classifier state holder (renamed package): the members this app calls.
package app.text

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** Holds the locales used for requests and the latest classified selection, guarded by [e]. */
open class TextClassifierHolder(
    @JvmField val locales: LocaleList?,
) {
    /** Guards writes of [g]. */
    @JvmField
    val e: Mutex = Mutex()

    /** The latest classified selection, or null before one is made. */
    @JvmField
    val g: MutableStateFlow<ClassifiedSelection?> = MutableStateFlow(null)

    /** Locales for classification requests. */
    fun b(): LocaleList? = locales

    /** Guards loading the classifier (the same lock as [e]). */
    val mutex: Mutex
        get() = e

    /** The classifier last loaded, if any. */
    @Volatile
    var current: TextClassifier? = null

    /** The context classifiers come from. */
    lateinit var context: android.content.Context

    /** The kind of text view served. */
    lateinit var kind: TextViewKind

    /** The classification session created for the view, if any. */
    var session: TextClassifier? = null

    constructor(context: android.content.Context, kind: TextViewKind, locales: LocaleList?) : this(locales) {
        this.context = context
        this.kind = kind
    }

    /** Loads a classifier; this stand-in has none beyond [current]. */
    open suspend fun loadClassifier(): TextClassifier? = current

    companion object {
        /** Classifies [range] of [text] with [classifier] and stores the result in [holder]. */
        @JvmStatic
        suspend fun a(holder: TextClassifierHolder, text: CharSequence, range: Long, classifier: TextClassifier) {
            val request = TextClassification.Request.Builder(text, n1.P_2.g(range), n1.P_2.f(range))
                .setDefaultLocales(holder.b())
                .build()
            val classification = classifier.classifyText(request)
            holder.e.d()
            try {
                holder.g.value = ClassifiedSelection(text, range, classification)
            } finally {
                holder.e.f(null)
            }
        }
    }
}

/** Mutex lock under its obfuscated name. */
suspend fun Mutex.d() = lock(null)

/** Mutex unlock under its obfuscated name. */
fun Mutex.f(owner: Any?) = unlock(owner)
