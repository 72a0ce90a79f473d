// Stand-in for React Native's dev "reverse port" action (renamed, dev only): the members this app calls.
package devtools

fun interface ReverseCallback {
    fun onReverse()
}
