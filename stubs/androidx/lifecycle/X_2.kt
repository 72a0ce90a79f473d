// Stand-in for an R8-renamed AndroidX lifecycle owner (androidx.lifecycle.X_2): read by M_2.e.
package androidx.lifecycle

class X_2(val store: Any)
