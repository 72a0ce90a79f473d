// Stand-in for a Cast SDK service proxy (obfuscated o7.j).
package o7

import android.os.IBinder

open class j(remote: IBinder, descriptor: String) : G7.a_2(remote, descriptor)
