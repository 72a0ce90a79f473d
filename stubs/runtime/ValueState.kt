// Stand-in for a renamed UI-toolkit internal (a readable state): the members this app calls.
package runtime

interface ValueState {
  fun getValue(): Any?
}
