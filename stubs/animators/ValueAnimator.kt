// Stand-in for the UI toolkit's Animatable of offsets (renamed animators.ValueAnimator): the member PlayerCoroutine calls.
package animators

import geometry.Offset

/** Holds an animated offset; without the toolkit's frame clock an animation lands on its target at once. */
class ValueAnimator(initial: Offset) {
    var value: Offset = initial
        private set
    var targetValue: Offset = initial
        private set

    suspend fun animateTo(target: Offset, spec: AnimationSpec) {
        targetValue = target
        value = target
    }
}

/** How an animation runs (curve and duration); the stand-in keeps it only to pass it along. */
class AnimationSpec
