// Stand-in for Material dimension tokens (obfuscated k0.b_2). The UI toolkit is not part of this build.
package k0

object b_2 {
    val f: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
