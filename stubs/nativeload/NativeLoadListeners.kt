// Stand-in for a native loader's registered observers (renamed nativeload.NativeLoadListeners): the members this app reads.
package nativeload

import java.util.concurrent.atomic.AtomicReference

object NativeLoadListeners {
  @JvmField
  val listeners = AtomicReference<Array<NativeLoadListener>?>(null)
}
