// Stand-in for Expo Clipboard's image helpers (lambda bodies under obfuscated names).
package expo.modules.clipboard

object ClipboardImageKt {
  @JvmStatic fun a(value: Byte): Any? = Unit

  @JvmStatic fun b(value: Byte): Any? = Unit
}
