// Joins the short name yb.j to Kotlin's Result (the box of a resume value).
package yb

typealias j = kotlin.Result<Any?>
