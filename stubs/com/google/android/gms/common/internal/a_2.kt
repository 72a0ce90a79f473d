// Stand-in for Play services' BaseGmsClient (obfuscated a_2): the members this app calls.
package com.google.android.gms.common.internal

abstract class a_2 {
    /** getService. */
    abstract fun k(): Any
}
