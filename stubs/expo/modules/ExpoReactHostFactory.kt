// Stand-in for Expo's ExpoReactHostFactory: the members TaskDispatcher calls.
package expo.modules

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostImpl

object ExpoReactHostFactory {
    /** A React host holding [packages], not started. */
    @JvmStatic
    fun getDefaultReactHost(context: Context, packages: List<ReactPackage>): ReactHostImpl =
        ReactHostImpl(context, packages)
}
