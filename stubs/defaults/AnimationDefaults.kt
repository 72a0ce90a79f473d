// Stand-in for the UI toolkit's default animation spec (renamed defaults.AnimationDefaults): the member PlayerCoroutine reads.
package defaults

import animators.AnimationSpec

object AnimationDefaults {
    @JvmField val defaultSpec = AnimationSpec()
}
