// Stand-in for react-native-screens' tab entry that belongs to a container (renamed package): the members this app calls.
package app.tabs

open class TabsScreen(
    @JvmField var container: TabsContainer?,
)
