// Stand-in for a renamed UI-toolkit internal (lazy grid column sizes and positions).
package grid

class GridSlots(val sizes: IntArray, val positions: IntArray, val flags: Int)
