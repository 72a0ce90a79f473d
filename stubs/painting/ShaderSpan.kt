// Stand-in for a UI-toolkit text span painted with a brush (renamed package painting): the members this app calls.
package painting

import android.graphics.Shader
import holders.StateValue

/** Creates a shader for a packed size. */
fun interface ShaderBrush {
    fun createShader(packedSize: Long): Shader
}

/** A span painted with [brush] over its [size] (a PackedSize in a state). */
class ShaderSpan(
    @JvmField val brush: ShaderBrush,
    @JvmField val size: StateValue,
)
