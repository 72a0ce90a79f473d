// Stand-in for React Native's ReactActivity: the members this app calls.
package com.facebook.react

import android.app.Activity

open class ReactActivity : Activity() {
    /**
     * The name of the JavaScript component this activity shows.
     */
    open fun getMainComponentName(): String? = null
}
