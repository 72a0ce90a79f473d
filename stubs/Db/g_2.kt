// Joins Db.g_2 to Kotlin's CoroutineContext.Element.
package Db

typealias g_2 = kotlin.coroutines.CoroutineContext.Element
