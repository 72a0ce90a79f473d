// Stand-in for a Cast SDK service proxy (obfuscated o7.g_2).
package o7

import android.os.IBinder

open class g_2(remote: IBinder, descriptor: String) : G7.a_2(remote, descriptor)
