// Stand-in for react-native-screens' animation dispatch state (renamed package): the members this app calls.
package app.events

enum class DispatchState {
    INITIALIZED,
    START_DISPATCHED,
    END_DISPATCHED,
}
