// Stand-in for Compose Foundation's measured lazy list item (K.i_2): what measureItem measured.
package K

class i_2(
    @JvmField val index: Int,
    @JvmField val spacing: Int,
    @JvmField val placeables: List<*>,
    @JvmField val offset: Long,
    @JvmField val key: Any,
    @JvmField val orientation: B.Y0,
    @JvmField val horizontalAlignment: C0.c_2?,
    @JvmField val verticalAlignment: C0.d_2?,
    @JvmField val layoutDirection: z1.m_2,
    @JvmField val reverseLayout: Boolean,
)
