// Joins the name geometry.Offset (as PlayerCoroutine writes it) to the Offset stand-in geometry.PackedOffset.
package geometry

typealias Offset = PackedOffset
