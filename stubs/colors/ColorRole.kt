// Stand-in for Material color utilities' DynamicColor and its lookup functions (renamed package): the members this app calls.
package colors

import com.horcrux.svg.J_2

/** A named scheme color: palette and tone lookups, background lookups, contrast curve, tone pair. */
class ColorRole(
    val name: String,
    val palette: Any?,
    val tone: Any?,
    val isBackground: Boolean,
    val background: Any?,
    val secondBackground: Any?,
    val contrastCurve: J_2?,
    val toneDeltaPair: Any?,
)

/** Tone lookup number [kind] of a scheme, optionally bound to [target]. */
class ToneLookup(val target: Any?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}

/** Palette lookup number [kind] of a scheme, optionally bound to [target]. */
class PaletteLookup(val target: Any?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}

/** Tone-delta-pair lookup number [kind], bound to [target]. */
class ToneDeltaPairLookup(val target: Any?, val kind: Int)
