// Joins Db.e_2 to Kotlin's ContinuationInterceptor.Key companion: l is the key.
package Db

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object e_2 {
    @JvmField
    val l: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}
