// Stand-in for EmojiCompat's metadata loader callback under its R8 name: the members this app calls.
package com.bumptech.glide

interface d_2 {
    fun C(error: Throwable)
}
