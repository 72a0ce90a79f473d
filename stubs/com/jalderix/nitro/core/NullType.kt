// Stand-in for the Nitro core's NullType: the explicit JS `null` inside a variant.
package com.jalderix.nitro.core

/**
 * A single value, [NULL]; a variant holding it stands for an explicit null rather than a missing
 * value.
 */
enum class NullType {
  NULL
}
