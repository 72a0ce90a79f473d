// Stand-in for a renamed library internal (a view that knows its scroll container).
package app.scroll

import android.view.ViewGroup

interface ScrollHost {
    fun scrollContainer(): ViewGroup?
}
