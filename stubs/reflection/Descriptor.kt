// Stand-in for kotlin-reflect's callable descriptor (renamed): the members this app calls.
package reflection

interface Descriptor {
  val parameters: List<Any?>
}
