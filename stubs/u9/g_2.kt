// Stand-in for the renamed WebView the app's web-view module creates (obfuscated u9.g_2).
package u9

import android.content.Context
import android.webkit.WebView

open class g_2(context: Context) : WebView(context)
