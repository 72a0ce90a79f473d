// Stand-in for react-native-screens' screen container host (renamed app.bridge.dispatch.DispatchHost): the members this app calls.
package app.bridge.dispatch

fun interface DispatchHost {
    /** The surface this host shows now. */
    fun current(): ReactSurface
}
