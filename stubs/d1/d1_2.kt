// Stand-in for a renamed UI-toolkit helper (d1.d1_2): a reads the composition context a view carries in its tag.
package d1

import android.view.View

object d1_2 {
    @JvmStatic
    fun a(view: View): Any? = view.getTag(2131296360)
}
