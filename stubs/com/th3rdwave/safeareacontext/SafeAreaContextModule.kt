// Stand-in for a library's native module (SafeAreaContextModule): the constructor the app's packages call.
package com.th3rdwave.safeareacontext

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleannotations.ReactModuleAnnotation

@ReactModuleAnnotation(name = "RNCSafeAreaContext")
class SafeAreaContextModule(val reactContext: ReactApplicationContext) : NativeModule
