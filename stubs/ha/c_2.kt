// Stand-in for react-native-screens' toolbar host (obfuscated ha.c_2): the members this app calls.
package ha

abstract class c_2 {
    /** Loaded icons by item id. */
    @JvmField
    var J: Map<String, Any?> = emptyMap()

    /** Whether an update is already pending. */
    @JvmField
    var Q: Boolean = false

    abstract val toolbarMenu: ja.a_2

    abstract fun `setToolbarMenu$react_native_screens_release`(menu: ja.a_2)

    /** Schedules an update. */
    abstract fun i()
}
