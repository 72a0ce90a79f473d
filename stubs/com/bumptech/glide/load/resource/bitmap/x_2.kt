// Stand-in for Glide's RecyclableBufferedInputStream (obfuscated x_2): the fields this app touches.
package com.bumptech.glide.load.resource.bitmap

class x_2(bufferSize: Int) {
    /** The buffer. */
    @JvmField var l: ByteArray = ByteArray(bufferSize)

    /** The mark limit. */
    @JvmField var n: Int = 0
}
