// Stand-in for React Native's ModuleSpec: the members this app calls.
package com.facebook.react.bridge

class ModuleSpec(val provider: Any) {
    companion object {
        fun viewManagerSpec(provider: Any): ModuleSpec = ModuleSpec(provider)
    }
}
