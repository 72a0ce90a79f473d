// Stand-in for AndroidX's ActivityResultContract (obfuscated S4.a_2).
package S4

open class a_2
