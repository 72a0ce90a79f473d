// Stand-in for a renamed UI-toolkit callback taking a float.
package app.screens

fun interface FloatCallback {
    fun invoke(value: Float): Any?
}
