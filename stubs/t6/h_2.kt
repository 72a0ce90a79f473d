// Stand-in for a React Native view class (t6.h_2): a plain View.
package t6

import android.content.Context
import android.view.View

open class h_2(context: Context) : View(context)
