// Stand-in for a renamed UI-toolkit measured item to place.
package layout

interface PlaceableItem
