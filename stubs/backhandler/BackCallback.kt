// Stand-in for the UI toolkit's back handler callbacks (renamed backhandler.*): types ViewInteropLambda passes along.
package backhandler

/** Handles a back press while enabled. */
abstract class BackCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}

/** Handles a predictive back gesture while enabled. */
abstract class BackEventCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
