// Stand-in for a renamed server-library pipeline phase (a named step).
package pipeline

data class PipelineStage(val name: String)
