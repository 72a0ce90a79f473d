// Stand-in for a renamed Ktor plugin phase.
package hooks

object PluginPhase
