// Stand-in for AppCompat's MenuWrapperICS (obfuscated n.A_2): a framework Menu over the support menu.
package n

import android.content.Context
import android.view.Menu

class A_2(val context: Context, menu: l_2?) : Menu by requireNotNull(menu)
