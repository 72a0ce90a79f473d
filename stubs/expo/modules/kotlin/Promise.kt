// Stand-in for Expo's Promise: the members this app calls.
package expo.modules.kotlin

interface Promise {
    fun resolve(value: Any?)
}
