// Stand-in for a library's native module (RNCWebViewModule): the constructor the app's packages call.
package com.reactnativecommunity.webview

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class RNCWebViewModule(val reactContext: ReactApplicationContext) : NativeModule
