// Stand-in for CoordinatorLayout.LayoutParams (renamed).
package app.coordinator

import android.view.ViewGroup

class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)
