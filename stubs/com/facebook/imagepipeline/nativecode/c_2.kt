// Stand-in for an R8-merged helper (com.facebook.imagepipeline.nativecode.c_2): the header lookup this app calls.
package com.facebook.imagepipeline.nativecode

import app.server.ServerCall

object c_2 {
    /** The value of the request's header [name], or null. */
    @JvmStatic fun E(request: ServerCall.Request, name: String): String? = request.header(name)
}
