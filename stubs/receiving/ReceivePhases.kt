// Stand-in for a renamed server-library holder of the receive pipeline's phases.
package receiving

import pipeline.PipelineStage

object ReceivePhases {
    @JvmField
    val transform = PipelineStage("Transform")
}
