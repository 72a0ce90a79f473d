// Stand-in for a library's renamed AppInfo holder (appinfo.AppInfo): the members this app reads.
package appinfo

class AppInfo {
  companion object {
    /** The app's label. */
    @JvmField
    var label: String? = null
  }
}
