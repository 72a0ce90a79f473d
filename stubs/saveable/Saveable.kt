// Stand-in for the UI toolkit's saveable state (renamed package saveable): the members this app calls.
package saveable

import android.os.Bundle

/** Turns a value into a saveable one. */
fun interface Saver {
    fun save(holder: SaveableHolder, value: Any): Any?
}

/** A value saved through [saver]. */
class SaveableHolder(@JvmField val saver: Saver) {
    @JvmField
    var value: Any? = null
}

/** Writes saved state into a bundle. */
fun interface SaveableRegistry {
    fun saveState(out: Bundle)
}

/** An entry saved through [registry], when it has one. */
class SaveableEntry(@JvmField val registry: SaveableRegistry?)
