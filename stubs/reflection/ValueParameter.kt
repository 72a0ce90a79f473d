// Stand-in for kotlin-reflect's value parameter descriptor (renamed): the members this app calls.
package reflection

interface ValueParameter {
  val type: Any?
}
