// Stand-in for Compose animation's Animatable (Compose is not in this build): the members this app calls.
package androidx.compose.animation.core

interface Animatable<T, V : AnimationVector> {
    val value: T
    val targetValue: T

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>): Any?
}
