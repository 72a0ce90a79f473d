// Stand-in for a renamed UI-toolkit dismiss handler (app.screens.f2_2): the view and its dismiss request.
package app.screens

import android.view.View

class f2_2(@JvmField val view: View, @JvmField val onDismissRequest: () -> Unit)
