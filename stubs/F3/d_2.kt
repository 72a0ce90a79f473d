// Stand-in for Glide's FactoryPools (obfuscated F3.d_2): the members this app calls.
package F3

import android.support.v4.media.session.s_2

object d_2 {
    /** threadSafe: a pool of at most [size] objects made by [factory]. */
    @JvmStatic fun a(size: Int, factory: d9.m_2): s_2 = s_2(size, factory)
}
