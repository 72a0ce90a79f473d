// Stand-in for a Cast SDK internal (obfuscated V_2): the members this app calls.
package com.google.android.gms.internal.cast

import android.os.Bundle

object V_2 {
    /** The request options: none. */
    @JvmStatic fun h(): Bundle = Bundle()
}
