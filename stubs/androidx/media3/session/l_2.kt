// Stand-in for an R8-outlined API 31 helper of the UI toolkit, merged under androidx.media3.session (obfuscated name l_2): the member this app calls.
package androidx.media3.session

import android.view.textclassifier.TextSelection

object l_2 {
    /** Asks the selection request to carry a classification of the suggested range (API 31+). */
    @JvmStatic
    fun v(builder: TextSelection.Request.Builder): TextSelection.Request.Builder =
        builder.setIncludeTextClassification(true)
}
