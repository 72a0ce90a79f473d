// Stand-in for a renamed server-library enum: how modules start.
package modules

enum class StartupMode { CONCURRENT, SEQUENTIAL }
