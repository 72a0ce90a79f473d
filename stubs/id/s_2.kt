// Stand-in for a polymorphic coroutine context key (id.s_2): m is the topmost base key, l casts an element to this key's type.
package id

import kotlin.coroutines.CoroutineContext

open class s_2<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    @JvmField val l: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    @JvmField
    val m: CoroutineContext.Key<*> = if (baseKey is s_2<*, *>) baseKey.m else baseKey
}
