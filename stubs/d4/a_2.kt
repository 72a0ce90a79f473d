// Stand-in for Guava's Futures helpers (obfuscated d4.a_2): the members this app calls.
package d4

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

object a_2 {
    /** transform on the direct executor. */
    @JvmStatic fun <I, O> g(future: ListenableFuture<I>, function: com.google.common.base.Function<in I, out O>): ListenableFuture<O> =
        Futures.transform(future, function, MoreExecutors.directExecutor())

    /** immediateFuture. */
    @JvmStatic fun <V> z(value: V): ListenableFuture<V> = Futures.immediateFuture(value)
}
