// Stand-in for a React Native library module that measures views (renamed): the members this app calls.
package app.view.tasks

import android.view.View

/** Module holding the UI manager used to look up views by tag. */
open class ViewHost {
    @JvmField
    var uiManager: ViewResolver? = null

    /** Finds the native view for a React tag; throws com.facebook.react.uimanager.e_2 if none. */
    fun interface ViewResolver {
        fun resolveView(tag: Int): View?
    }
}
