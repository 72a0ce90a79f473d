// Stand-in for an activity with a back dispatcher (renamed activity.BackPressActivity): the members this app calls.
package activity

/** Dispatches a back press to the activity's back handlers. */
fun interface BackDispatcher {
    fun dispatchBack()
}

interface BackPressActivity {
    /** The activity's back dispatcher, or null when it has none. */
    fun backDispatcher(): BackDispatcher?
}
