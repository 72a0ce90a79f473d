// Joins Db.h_2 to Kotlin's CoroutineContext.Key.
package Db

typealias h_2<E> = kotlin.coroutines.CoroutineContext.Key<E>
