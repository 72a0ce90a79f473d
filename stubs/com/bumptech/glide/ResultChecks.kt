// Stand-in for Kotlin's Result failure helpers, merged by R8 under com.bumptech.glide (renamed): the members this app calls.
package com.bumptech.glide

object ResultChecks {
    /** A failed resume value, as handed to invokeSuspend. */
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun createFailure(exception: Throwable): Any = Failure(exception)

    /** Throws the exception of a failed resume value; any other value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) {
            throw result.exception
        }
    }
}
