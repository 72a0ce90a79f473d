// Joins the short name jd.d_2 (kotlinx.coroutines' HandlerContext) to its public base, HandlerDispatcher.
package jd

typealias d_2 = kotlinx.coroutines.android.HandlerDispatcher
