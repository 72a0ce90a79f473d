// Stand-in for a renamed UI-toolkit internal (a modal dialog window).
package app.material

import android.app.Dialog
import android.content.Context

open class ModalDialog(context: Context) : Dialog(context)
