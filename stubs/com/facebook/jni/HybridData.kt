// Stand-in for fbjni's HybridData: the handle a JVM object keeps on its native (C++) peer.
package com.facebook.jni

/**
 * Native code creates it and passes it to the constructors that take one; the Kotlin side only
 * keeps it alive.
 */
class HybridData
