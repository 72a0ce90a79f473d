// Stand-in for React Native's TracingState.
package com.facebook.react.devsupport.inspector

enum class TracingState { DISABLED, ENABLED_IN_BACKGROUND_MODE, ENABLED_IN_CDP_MODE }
