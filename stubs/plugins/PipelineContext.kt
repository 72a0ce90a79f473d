// Stand-in for Ktor's PipelineContext (renamed): no members called.
package plugins

interface PipelineContext
