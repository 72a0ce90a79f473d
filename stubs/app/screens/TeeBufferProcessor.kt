// Stand-in for an R8-merged kind-switching Function0 (renamed package): PlayerSharedState builds kind 15 into a lazy value that nothing reads.
package app.screens

/** Its kinds' bodies are not in this app's code; running one fails plainly. */
class TeeBufferProcessor(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("TeeBufferProcessor kind $kind is not available")
}
