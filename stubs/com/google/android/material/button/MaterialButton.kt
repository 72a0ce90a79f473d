// Stand-in for Material Components' MaterialButton: the members this app calls.
package com.google.android.material.button

import android.content.Context
import android.widget.Button

open class MaterialButton(context: Context) : Button(context) {
    companion object {
        @JvmStatic
        fun a(button: MaterialButton) {}
    }
}
