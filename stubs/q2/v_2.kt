// Stand-in for EmojiCompat's UnprecomputeTextOnModificationSpannable (obfuscated q2.v_2).
package q2

import android.text.Spannable

class v_2(@JvmField val text: Spannable) {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
        text.setSpan(what, start, end, flags)
    }
}
