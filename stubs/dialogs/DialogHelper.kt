// Stand-in for React Native's alert fragment manager (renamed): the members this app calls.
package dialogs

import android.os.Bundle
import com.facebook.react.bridge.Callback

fun interface DialogHelper {
    fun showNewAlert(arguments: Bundle, callback: Callback)
}
