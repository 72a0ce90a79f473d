// Stand-in for the UI toolkit's animated-offset modifier node (renamed offset.AnimatedOffsetNode): the member PlayerCoroutine reads.
package offset

import animators.ValueAnimator

class AnimatedOffsetNode(val animatable: ValueAnimator)
