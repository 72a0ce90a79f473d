// Stand-in for the Cast SDK's OptionsProvider: the members this app implements.
package castlistener

import android.content.Context
import com.google.android.gms.cast.framework.SessionProvider

interface CastOptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider?>?
}
