// Stand-in for libavif's AvifDecoder: isAvifImage checks the ISO-BMFF ftyp box for an AVIF brand.
package org.aomedia.avif.android

import java.nio.ByteBuffer

object AvifDecoder {
    @JvmStatic
    fun isAvifImage(encoded: ByteBuffer): Boolean {
        val bytes = ByteArray(encoded.remaining())
        encoded.duplicate().get(bytes)
        if (bytes.size < 16 || String(bytes, 4, 4, Charsets.US_ASCII) != "ftyp") return false
        val boxSize = minOf(((bytes[0].toInt() and 0xff) shl 24) or ((bytes[1].toInt() and 0xff) shl 16) or
            ((bytes[2].toInt() and 0xff) shl 8) or (bytes[3].toInt() and 0xff), bytes.size)
        // The major brand at 8, then compatible brands from 16 to the end of the box.
        val brands = listOf(8) + (16 until boxSize - 3 step 4)
        return brands.any { String(bytes, it, 4, Charsets.US_ASCII).let { brand -> brand == "avif" || brand == "avis" } }
    }
}
