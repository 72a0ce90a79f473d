// Joins the short name Ub.y_2 to Kotlin's KType.
package Ub

typealias y_2 = kotlin.reflect.KType
