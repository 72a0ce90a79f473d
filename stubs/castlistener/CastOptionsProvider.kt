// Stand-in for the Cast SDK's OptionsProvider: the members this app implements.
package castlistener

import android.content.Context
import com.google.android.gms.internal.cast.s_2

interface CastOptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    fun getAdditionalSessionProviders(context: Context): MutableList<s_2?>?
}
