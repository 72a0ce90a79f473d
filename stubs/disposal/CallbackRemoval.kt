// Stand-in for the UI toolkit's merged disposable-effect result class (renamed disposal.CallbackRemoval): the constructor ViewInteropLambda calls.
package disposal

/** What an effect undoes when it leaves: [kind] says which job, [target] what it applies to. */
class CallbackRemoval(val kind: Int, val target: Any?)
