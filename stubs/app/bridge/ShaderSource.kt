// Stand-in for a renamed react-native-svg/linear-gradient internal (a shader factory).
package app.bridge

import android.graphics.Shader

interface ShaderSource {
    fun createShader(width: Float, height: Float): Shader
}
