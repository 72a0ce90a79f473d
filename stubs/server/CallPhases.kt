// Stand-in for a renamed server-library holder of the call pipeline's phases.
package server

import pipeline.PipelineStage

object CallPhases {
    @JvmField
    val setup = PipelineStage("Setup")

    @JvmField
    val call = PipelineStage("Call")

    @JvmField
    val fallback = PipelineStage("Fallback")
}
