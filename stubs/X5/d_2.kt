// Stand-in for React Native's border drawable (X5.d_2): the members ViewBackgroundHelper calls.
package X5

import android.content.Context
import android.graphics.Canvas
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class d_2(
    @JvmField val context: Context,
    /** Border widths per spacing slot. */
    @JvmField var b: com.facebook.react.uimanager.J_2?,
    @JvmField var c: Z5.l_2?,
    @JvmField var d: Z5.i_2?,
) : LayerDrawable() {
    /** The border style, set through [StyleProperty.d]; a change invalidates the drawable. */
    @JvmField
    val e: StyleProperty = StyleProperty(this)

    var borderStyle: Z5.m_2? by e

    /** Border colors indexed by Z5.L_2 ordinal, created on first use. */
    @JvmField
    var f: Array<Int?>? = null

    /** Set when the border geometry must be recomputed before the next draw. */
    @JvmField
    var m: Boolean = false

    override fun draw(canvas: Canvas) {
        m = false
    }

    class StyleProperty(private val owner: d_2) : ObservableProperty<Z5.m_2?>(null) {
        fun d(value: Z5.m_2?, property: KProperty<*>) = setValue(owner, property, value)

        override fun afterChange(property: KProperty<*>, oldValue: Z5.m_2?, newValue: Z5.m_2?) {
            if (oldValue != newValue) {
                owner.m = true
                owner.invalidateSelf()
            }
        }
    }

    companion object {
        @JvmField
        val z: Array<KProperty<*>> = arrayOf(d_2::borderStyle)
    }
}
