// Stand-in for Glide's ResourceEncoder (obfuscated j3.l_2).
package j3

import java.io.File

interface l_2 {
    /** encode. */
    fun h(resource: Any?, file: File?, options: i_2?): Boolean

    /** getEncodeStrategy. */
    fun j(options: i_2?): Int
}
