// Stand-in for a renamed Ktor plugin configuration: the members this app calls.
package config

class Config {
  val entries = ArrayList<Any?>()
}
