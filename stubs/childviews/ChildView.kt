// Stand-in for a renamed UI-toolkit internal (a child view removed from its parent): the members this app calls.
package childviews

import android.content.Context
import android.view.View

open class ChildView(context: Context) : View(context)
