// Stand-in for react-native-screens' toolbar menu (obfuscated ja.a_2): its items (b), each with an id and an icon.
package ja

import android.graphics.drawable.Drawable

class a_2(@JvmField val b: List<Item>) {
    /** A menu item. */
    class Item(@JvmField val id: String, @JvmField val icon: Drawable?)

    companion object {
        /** A copy of [menu] with [items]. */
        @JvmStatic
        fun a(menu: a_2, items: List<Item>): a_2 = a_2(items)

        /** [items] with the item [itemId]'s icon set to [icon]; the same list when nothing changes. */
        @JvmStatic
        fun b(items: List<Item>, itemId: String, icon: Drawable?): List<Item> {
            if (items.none { it.id == itemId && it.icon !== icon }) return items
            return items.map { if (it.id == itemId) Item(it.id, icon) else it }
        }
    }
}
