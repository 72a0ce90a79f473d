// Stand-in for Expo Asset's module (a lambda body under an obfuscated name): the members called.
package expo.modules.asset

object AssetModule {
  @JvmStatic fun b(value: Byte): Any? = Unit
}
