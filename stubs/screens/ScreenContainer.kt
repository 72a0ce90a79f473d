// Stand-in for react-native-screens internals (renamed): the members this app calls.
package screens

import android.view.View

interface ScreenHost

interface ScreenContainer : ScreenHost {
    fun contentView(): View
}
