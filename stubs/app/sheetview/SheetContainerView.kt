// Stand-in for a renamed react-native-screens internal (a sheet's container view).
package app.sheetview

import android.content.Context
import android.widget.FrameLayout

open class SheetContainerView(context: Context) : FrameLayout(context)
