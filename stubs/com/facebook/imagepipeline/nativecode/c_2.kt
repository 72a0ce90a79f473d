// Stand-in for an R8-merged static helper (com.facebook.imagepipeline.nativecode.c_2): D renders a request for logs.
package com.facebook.imagepipeline.nativecode

object c_2 {
    @JvmStatic
    fun D(request: Qa.g_2): String = request.method + " - " + request.uri
}
