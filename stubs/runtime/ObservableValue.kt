// Stand-in for a renamed UI-toolkit internal (an observable value): the members this app calls.
package runtime

interface ObservableValue {
  fun getValue(): Any?
}
