// Stand-in for a renamed library callback: the members this app calls.
package callbacks

fun interface Callback {
  fun resolve(value: Any?)
}
