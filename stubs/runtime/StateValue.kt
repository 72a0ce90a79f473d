// Stand-in for the UI toolkit's State (renamed runtime.StateValue): the member ViewInteropLambda reads.
package runtime

interface StateValue {
    val value: Any?
}
