// Stand-in for a renamed react-native-screens internal (a tab screen): the members this app calls.
package app.tabs

interface TabsContainer {
    val tabBarItemAccessibilityLabel: String?
    val tabBarItemTestID: String?
}
