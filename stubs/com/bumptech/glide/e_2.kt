// Joins the short name com.bumptech.glide.e_2 to Kotlin's Result helpers throwOnFailure (S) and createFailure (s).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

object e_2 {
    /** Throws the exception of a failed resume value; any other value passes. */
    @JvmStatic
    fun S(result: Any?) {
        if (result is Result.Failure) {
            throw result.exception
        }
    }

    /** The resume value of a failure with [exception]. */
    @JvmStatic
    fun s(exception: Throwable): Any = kotlin.createFailure(exception)
}
