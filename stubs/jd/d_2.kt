// Stand-in for kotlinx-coroutines-android's HandlerContext (obfuscated jd.d_2; internal in the library): its handler (n).
package jd

import android.os.Handler

class d_2(@JvmField val n: Handler)
