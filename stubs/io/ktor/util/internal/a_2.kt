// Stand-in for a renamed Ktor internal holder (io.ktor.util.internal.a_2) created empty.
package io.ktor.util.internal

class a_2
