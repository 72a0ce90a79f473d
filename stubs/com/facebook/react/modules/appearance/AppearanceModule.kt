// Stand-in for React Native's AppearanceModule: the members this app calls.
package com.facebook.react.modules.appearance

import android.content.Context
import android.content.res.Configuration

class AppearanceModule(@JvmField val context: Context) {
    companion object {
        /** The color scheme [module]'s context shows: "dark" or "light". */
        @JvmStatic
        fun lazyInit(module: AppearanceModule): String {
            val night = module.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        }
    }
}
