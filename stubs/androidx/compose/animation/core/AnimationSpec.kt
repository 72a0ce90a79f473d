// Stand-in for Compose animation's AnimationSpec (Compose is not in this build).
package androidx.compose.animation.core

interface AnimationSpec<T>
