// Stand-in for a renamed server-library holder of the send pipeline's phases: the members this app reads.
package phases

import phase.Phase

object SendPhases {
    @JvmField
    val Before = Phase("Before")
}
