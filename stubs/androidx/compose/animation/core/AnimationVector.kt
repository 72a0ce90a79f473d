// Stand-in for Compose animation's AnimationVector (Compose is not in this build).
package androidx.compose.animation.core

interface AnimationVector
