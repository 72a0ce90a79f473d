// Stand-in for the animation library's Reader: the read the AVIF check uses.
package com.github.penfeizhou.animation.io

interface Reader {
    /** Reads up to [byteCount] bytes into [buffer] at [start]; -1 at the end. */
    fun read(buffer: ByteArray, start: Int, byteCount: Int): Int
}
