// Stand-in for React Native's DevLoadingModule (dev only): the members this app calls.
package com.facebook.react.modules.devloading

class DevLoadingModule {
    companion object {
        @JvmStatic
        fun b(module: DevLoadingModule) {}
    }
}
