// Stand-in for a renamed UI-toolkit lazy-grid item span (a packed value).
package grid

class ItemSpan(@JvmField val packedValue: Long)
