// Stand-in for react-native-screens' transition direction (renamed app.events.CastSessionHolder): the members this app calls.
package app.events

enum class CastSessionHolder {
    ENTER,
    EXIT,
}
