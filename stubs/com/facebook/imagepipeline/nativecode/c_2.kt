// Stand-in for an R8-merged helper (com.facebook.imagepipeline.nativecode.c_2): the header lookup and the request rendering for logs this app calls.
package com.facebook.imagepipeline.nativecode

import app.server.ServerCall

object c_2 {
    /** The value of the request's header [name], or null. */
    /** The centre of a packed Float size, as a packed offset. */
    @JvmStatic fun A(size: Long): Long {
        val x = Float.fromBits((size shr 32).toInt()) / 2f
        val y = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic fun E(request: ServerCall.Request, name: String): String? = request.header(name)

    /** The request as "method - uri", for logs. */
    @JvmStatic fun D(request: Qa.g_2): String = request.method + " - " + request.uri
}
