// Stand-in for a native-loader observer interface (renamed nativeload.NativeLoadListener): the members this app calls.
package nativeload

interface NativeLoadListener {
  fun beforeLoad(path: String, flags: Int)
  fun onLoadFailed(path: String, flags: Int, error: Throwable)
  fun afterLoad(path: String, flags: Int)
}
