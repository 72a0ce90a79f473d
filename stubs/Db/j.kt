// Joins Db.j to Kotlin's EmptyCoroutineContext: l is the instance.
package Db

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j {
    @JvmField
    val l: CoroutineContext = EmptyCoroutineContext
}
