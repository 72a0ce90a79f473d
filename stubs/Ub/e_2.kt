// Joins Ub.e_2 to Kotlin's KClassifier.
package Ub

typealias e_2 = kotlin.reflect.KClassifier
