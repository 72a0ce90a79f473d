// Stand-in for an obfuscated name of Kotlin's Function0 (callbacks.Subscription): an interface extending it, so Java classes can implement it.
package callbacks

fun interface Subscription : () -> Any? {
    override fun invoke(): Any?
}
