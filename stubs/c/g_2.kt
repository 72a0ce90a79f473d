// Stand-in for AndroidX's ActivityResultRegistry (obfuscated c.g_2): the fields this app reads.
package c

import android.os.Bundle

class g_2 {
    /** Request code to key. */
    @JvmField val a = HashMap<Int, String>()

    /** Key to request code. */
    @JvmField val b = HashMap<String, Int>()

    /** Key to callback. */
    @JvmField val c = HashMap<String, Any?>()

    /** Keys of launched requests. */
    @JvmField val d = ArrayList<String>()

    /** Key to lifecycle container. */
    @JvmField val e = HashMap<String, Any?>()

    /** Parsed pending results. */
    @JvmField val f = HashMap<String, Any?>()

    /** Pending results. */
    @JvmField val g = Bundle()
}
