// Stand-in for a renamed UI-toolkit internal (a value packed in a long): the members this app calls.
package units

class PackedValue(val packed: Long)
