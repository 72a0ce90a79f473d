// Joins the short name androidx.lifecycle.q_2 to AndroidX's Lifecycle.
package androidx.lifecycle

typealias q_2 = Lifecycle
