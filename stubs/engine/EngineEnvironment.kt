// Stand-in for a renamed server-library engine environment: the members this app reads.
package engine

interface EngineEnvironment {
    val receivePipeline: server.Pipeline
    val sendPipeline: server.Pipeline
}
