// Stand-in for a renamed server-library application (a call pipeline with receive and send pipelines).
package server

interface ServerApplication : Pipeline {
    val receivePipeline: Pipeline
    val sendPipeline: Pipeline
}
