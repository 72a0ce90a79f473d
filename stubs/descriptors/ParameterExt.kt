// Stand-in for kotlin-reflect's parameter descriptor (renamed): the members this app calls.
package descriptors

interface ParameterExt {
  fun isOptional(): Boolean
}
