/*
 * Immutable holder of a name, an optional ScrollState array, a SplashView type, an index and a
 * meta value.
 */
package app.typecache

import app.files.ScrollState

class TypeDescriptor2(
    val name: String?,
    context: TypeContext?,
    val values: Array<ScrollState>?,
    val type: SplashView,
    val index: Int,
    val meta: CrossfadeRenderersFactory?,
) {

}
