// Stand-in for kotlin-reflect's type checks (renamed): the members this app calls.
package types

import reflection.ValueParameter

object Types {
  /** The type a first parameter is compared against. */
  @JvmStatic var expectedType: Any? = null

  @JvmStatic fun isOfType(parameter: ValueParameter, type: Any?): Boolean = parameter.type == type
}
