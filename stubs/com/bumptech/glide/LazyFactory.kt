// Stand-in for kotlin's lazy() under an R8-merged name: joined to the real function.
package com.bumptech.glide

import lazy.LazyValue

object LazyFactory {
    /** lazy(initializer), synchronized. */
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue = object : LazyValue, Lazy<Any?> by lazy(initializer) {}
}
