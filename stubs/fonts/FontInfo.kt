// Stand-in for AndroidX Core's FontsContractCompat.FontInfo (renamed package): the members this app calls.
package fonts

import android.net.Uri

class FontInfo(
    val uri: Uri,
    val ttcIndex: Int,
    val weight: Int,
    val isItalic: Boolean,
    val fontVariationSettings: String?,
)
