// Stand-in for a renamed server-library pipeline: the members this app calls.
package server

import pipeline.PipelineStage

interface Pipeline {
    fun intercept(phase: PipelineStage, interceptor: Any?)

    fun insertPhaseAfter(reference: PipelineStage, phase: PipelineStage)

    /** Adds [other]'s phases and interceptors to this pipeline. */
    fun merge(other: Pipeline)
}
