// Stand-in for Material Components' BottomSheetBehavior: the members this app calls.
package com.google.android.material.bottomsheet

import android.view.View
import java.util.WeakHashMap

class BottomSheetBehavior<V : View> {
    companion object {
        private val behaviors = WeakHashMap<View, BottomSheetBehavior<*>>()

        /** from(view): the behavior attached to [view], created on first use. */
        @JvmStatic fun <V : View> D(view: V): BottomSheetBehavior<V> = synchronized(behaviors) {
            @Suppress("UNCHECKED_CAST")
            behaviors.getOrPut(view) { BottomSheetBehavior<V>() } as BottomSheetBehavior<V>
        }
    }
}
