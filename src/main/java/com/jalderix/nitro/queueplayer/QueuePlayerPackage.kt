/*
 * Registers no React modules: getModule returns null and the module info map is empty.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoSource
import reactpackage.ReactPackageBase

class QueuePlayerPackage : ReactPackageBase() {
	override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

	override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource {
		emptyMap()
	}

	companion object {
		/**
		 * Loads the queueplayer native library once, on class initialization.
		 */
		init {
			System.loadLibrary("queueplayer")
		}
	}
}
