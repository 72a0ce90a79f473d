// Stand-in for React Native's inspector TracingState: the three states DispatchTask 13 shows.
package com.facebook.react.devsupport.inspector

enum class TracingState {
    ENABLED_IN_CDP_MODE,
    ENABLED_IN_BACKGROUND_MODE,
    DISABLED,
}
