// Stand-in for a renamed UI-toolkit animation policy (a coroutine-context element).
package ui

import kotlin.coroutines.CoroutineContext

interface AnimationPolicy : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<AnimationPolicy>
}
