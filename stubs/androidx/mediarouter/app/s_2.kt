// Stand-in for an R8-merged mediarouter dialog helper (androidx.mediarouter.app.s_2): no members called.
package androidx.mediarouter.app

open class s_2
