// Stand-in for AndroidX fragment transition internals (renamed): the members this app calls.
package transitions

class TransitionEffect(val animationInfo: AnimationInfo)

class AnimationInfo(val controller: Any)

fun interface TransitionController {
    fun complete(effect: TransitionEffect)
}
