// Stand-in for the UI toolkit's layout-bounds check (renamed package platform.PlayerListener): the member this app calls.
package platform

object PlayerListener {
    /** The "show layout bounds" developer option (system property debug.layout). */
    @JvmStatic
    fun isShowingLayoutBounds(): Boolean =
        try {
            val properties = AccessibilityHost.propertiesClass
                ?: Class.forName("android.os.SystemProperties").also { AccessibilityHost.propertiesClass = it }
            properties.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, "debug.layout", false) as Boolean
        } catch (e: Exception) {
            false
        }
}
