// Stand-in for Material's NavigationBarItemView (renamed).
package app.navigation

import android.content.Context
import android.widget.FrameLayout

open class NavigationItemView(context: Context) : FrameLayout(context)
