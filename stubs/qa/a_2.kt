// Stand-in for react-native-screens' toolbar view (obfuscated qa.a_2): the members this app calls.
package qa

interface a_2 {
    fun `getEventEmitter$react_native_screens_release`(): M2.y_2
}
