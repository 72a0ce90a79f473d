// Stand-in for React Native's ReactMarkerConstants: the markers this app logs.
package com.facebook.react.bridge

enum class ReactMarkerConstants {
    REACT_BRIDGE_LOADING_START,
    REACT_BRIDGELESS_LOADING_END,
    REACT_CONTEXT_THREAD_START,
}
