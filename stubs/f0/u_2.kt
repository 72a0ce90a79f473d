// Stand-in for Material tooltip tokens and alignment lines (obfuscated f0.u_2). The UI toolkit is not part of this build.
package f0

object u_2 {
    val b: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val c: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val d: Float get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val e: Any get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    val f: Any get() = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
