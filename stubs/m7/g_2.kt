// Stand-in for an image library request (obfuscated m7.g_2): the members this app calls.
package m7

import app.bridge.ImageHolder

class g_2 {
    /** The loaded image. */
    @JvmField var l: ImageHolder? = null

    var completed: Boolean = false

    /** Marks the request done. */
    fun a() {
        completed = true
    }
}
