// Stand-in for Expo's ReactNativeHostHandler: where a linked package may point the React host's JS bundle.
package expo.modules.core.interfaces

interface ReactNativeHostHandler {
  /** A JS bundle file path, or null to leave it to the host. */
  fun getJSBundleFile(useDeveloperSupport: Boolean): String?

  /** A JS bundle asset name, or null to leave it to the host. */
  fun getBundleAssetName(useDeveloperSupport: Boolean): String?
}
