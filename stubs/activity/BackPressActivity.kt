// Stand-in for an activity with a back dispatcher (renamed activity.BackPressActivity): the members this app calls.
package activity

interface BackPressActivity {
    /** The activity's back dispatcher, or null when it has none. */
    fun backDispatcher(): BackDispatcher?
}
