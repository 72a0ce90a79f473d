// Stand-in for an image loading result (obfuscated ca.a_2): the loaded drawable (a).
package ca

import android.graphics.drawable.Drawable

class a_2(@JvmField val a: Drawable?) : c_2()
