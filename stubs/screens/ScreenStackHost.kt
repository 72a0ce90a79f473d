// Stand-in for react-native-screens' stack (renamed): the members this app reads.
package screens

interface ScreenStackHost {
    /** Wrappers waiting to be shown. */
    val pendingWrappers: Collection<*>
}
