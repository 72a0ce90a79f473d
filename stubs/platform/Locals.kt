// Stand-in for a renamed UI-toolkit internal (platform composition locals): the keys this app reads.
package platform

object Locals {
  @JvmField val windowInfo = Any()
}
