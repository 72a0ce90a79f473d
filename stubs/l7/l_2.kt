// Stand-in for the Cast SDK's media queue (obfuscated l7.l_2): the callbacks in h.
package l7

import java.util.concurrent.CopyOnWriteArrayList

class l_2 {
    @JvmField val h: Any = CopyOnWriteArrayList<i_2>()
}
