// Joins the short name Fb.i_2 to Kotlin's SuspendLambda (internal to the standard library, so the alias and its subclasses are internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Fb

internal typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda
