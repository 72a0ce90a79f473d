// Stand-in for the Nitro core's HybridObject: the base of objects that JS holds, each with a C++ part.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  /**
   * Creates the native part bound to this object.
   */
  abstract fun createCxxPart(): CxxPart

  /**
   * The native part of a hybrid object; [javaPart] is the object it belongs to.
   */
  abstract class CxxPart(val javaPart: HybridObject) {
    abstract fun initHybrid(): HybridData
  }
}
