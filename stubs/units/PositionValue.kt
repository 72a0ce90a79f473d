// Stand-in for a renamed library value class (units.PositionValue): two floats packed in a Long.
package units

class PositionValue(val packed: Long)
