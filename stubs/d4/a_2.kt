// Stand-in for Guava's Futures helpers (obfuscated d4.a_2): the members this app calls.
package d4

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

object a_2 {
    /** catching on the direct executor: a failed future gives what [fallback] makes of the failure. */
    @JvmStatic fun <V> g(future: ListenableFuture<V>, fallback: com.google.common.base.Function<in Throwable, out V>): ListenableFuture<V> =
        Futures.catching(future, Throwable::class.java, fallback, MoreExecutors.directExecutor())

    /** immediateFuture. */
    @JvmStatic fun <V> z(value: V): ListenableFuture<V> = Futures.immediateFuture(value)
}
