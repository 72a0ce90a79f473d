// Stand-in for Expo Asset's file helpers (a lambda body under an obfuscated name): the members called.
package expo.modules.asset

object FileUtilsKt {
  @JvmStatic fun a(value: Byte): Any? = Unit
}
