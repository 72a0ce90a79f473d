// Stand-in for React Native's RootView interface (com.facebook.react.uimanager.H_2): the gesture callbacks ViewBackgroundHelper calls.
package com.facebook.react.uimanager

import android.view.MotionEvent
import android.view.View

interface H_2 {
    fun onChildStartedNativeGesture(childView: View, ev: MotionEvent)

    fun onChildEndedNativeGesture(childView: View, ev: MotionEvent?)
}
