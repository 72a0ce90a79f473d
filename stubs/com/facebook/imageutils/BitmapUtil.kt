// Stand-in for Fresco's BitmapUtil: the members this app calls (only the class itself).
package com.facebook.imageutils

object BitmapUtil
