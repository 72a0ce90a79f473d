// Stand-in for react-native-reanimated's PseudoSelectorManager: the members this app calls.
package com.swmansion.reanimated.pseudoSelectors

import android.view.View
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback

class PseudoSelectorManager {
    companion object {
        @JvmStatic
        fun a(manager: PseudoSelectorManager?, view: View, callback: PseudoSelectorCallback) {}
    }
}
