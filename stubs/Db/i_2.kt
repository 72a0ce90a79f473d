// Joins Db.i_2 to Kotlin's CoroutineContext.
package Db

typealias i_2 = kotlin.coroutines.CoroutineContext
