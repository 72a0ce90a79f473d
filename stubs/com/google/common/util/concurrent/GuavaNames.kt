// Guava's future types under their R8 names.
package com.google.common.util.concurrent

typealias I_2<V> = ListenableFuture<V>

typealias P_2<V> = SettableFuture<V>

typealias v_2 = AsyncFunction<Any?, Any?>
