// Stand-in for expo-system-ui's SystemUI singleton: the members this app calls.
package expo.modules.systemui.singletons

object SystemUI {
    @JvmStatic
    fun a() {}
}
