// Stand-in for Glide's DataFetcher.DataCallback (obfuscated c_2).
package com.bumptech.glide.load.data

interface c_2 {
    /** onDataReady. */
    fun d(data: Any?)

    /** onLoadFailed. */
    fun a(e: Exception?)
}
