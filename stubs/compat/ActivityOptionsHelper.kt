// Stand-in for AndroidX's ActivityOptions compat helper (renamed compat.ActivityOptionsHelper): the member TaskDispatcher kind 17 calls.
package compat

import android.app.ActivityOptions
import android.os.Build

object ActivityOptionsHelper {
    /** On API 34 and later, lets the pending intent start its activity from the background. */
    @JvmStatic
    fun prepare(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }

    /** The name PlaybackAction kind 10 calls [prepare] by. */
    @JvmStatic
    fun allowBackgroundStart(options: ActivityOptions): ActivityOptions = prepare(options)
}
