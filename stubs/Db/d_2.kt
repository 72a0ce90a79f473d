// Joins the short name Db.d_2 to Kotlin's Continuation.
package Db

typealias d_2 = kotlin.coroutines.Continuation<Any?>
