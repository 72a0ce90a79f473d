// Stand-in for an R8-renamed React Native dev-support class (c0_2): the static field this app reads.
package com.facebook.react.devsupport

class c0_2 {
    companion object {
        @JvmField
        val b = c0_2()
    }
}
