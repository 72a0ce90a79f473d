// Joins the short name com.bumptech.glide.LazyFactory.create to kotlin's lazy(initializer).
package com.bumptech.glide

import lazy.LazyValue

object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue {
        val delegate = lazy(initializer)
        return object : LazyValue {
            override val value: Any? get() = delegate.value
            override fun isInitialized(): Boolean = delegate.isInitialized()
        }
    }
}
