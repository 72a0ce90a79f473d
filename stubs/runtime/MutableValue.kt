// Stand-in for a renamed UI-toolkit mutable state.
package runtime

interface MutableValue {
    var value: Any?
}
