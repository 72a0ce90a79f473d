// Stand-in for a renamed server-library engine environment, passed through to the engine's stop.
package serverconfig

interface EngineEnvironment
