// Stand-in for Ktor's AttributeKey (renamed): the key this app uses.
package config

class AttributeKey(val name: String) {
  companion object {
    @JvmField val DEFAULT = AttributeKey("default")
  }
}
