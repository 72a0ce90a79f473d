// Stand-in for Material time picker tokens (obfuscated k0.v0_2). The UI toolkit is not part of this build.
package k0

object v0_2 {
    val b: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val e: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val g: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val h: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
