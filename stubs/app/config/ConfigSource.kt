// Stand-in for a renamed library internal (a configuration value source).
package app.config

class ConfigSource(val value: Any?)
