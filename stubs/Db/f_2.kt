// Joins Db.f_2 to Kotlin's ContinuationInterceptor.
package Db

typealias f_2 = kotlin.coroutines.ContinuationInterceptor
