// Stand-in for a renamed server-library check of the Expect request header. Not available in this build.
package app.playback

suspend fun checkExpectedHeader(call: engine.ServerCall, settings: engine.EngineSettings, output: Any?): Any? =
    throw UnsupportedOperationException("server library calls are not part of this build")
