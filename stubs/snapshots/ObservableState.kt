// Stand-in for the UI toolkit's observable snapshot state (renamed snapshots.ObservableState): passed along by ViewInteropLambda.
package snapshots

interface ObservableState
