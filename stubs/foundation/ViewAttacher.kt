// Stand-in for a renamed UI-toolkit view attacher: the members this app calls.
package foundation

import android.view.View

interface ViewAttacher {
    fun attach(view: View)
}
