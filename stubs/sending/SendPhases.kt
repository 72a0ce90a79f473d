// Stand-in for a renamed server-library holder of the send pipeline's phases.
package sending

import pipeline.PipelineStage

object SendPhases {
    @JvmField
    val transform = PipelineStage("Transform")
}
