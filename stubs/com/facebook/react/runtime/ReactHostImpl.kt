// Stand-in for React Native's ReactHostImpl: holds the app's packages and the React context; no JS engine, no bridge.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import reacthost.HeadlessAppContext
import reacthost.ReactContextInitCallback
import reacthost.ReactPackageBase

class ReactHostImpl(val context: Context, val packages: List<ReactPackage>) : HeadlessAppContext {
    /** Callbacks told once when the React context is created. */
    @JvmField
    val t = CopyOnWriteArraySet<ReactContextInitCallback>()

    /** The host's background executor, where its start runs. */
    @JvmField
    val d: Executor = Executors.newSingleThreadExecutor { Thread(it, "ReactHost").apply { isDaemon = true } }

    @Volatile
    private var reactContext: ReactApplicationContext? = null

    /** Modules already created, by name; each is created once. */
    private val modules = HashMap<String, NativeModule>()

    override val currentReactContext: ReactContext?
        get() = reactContext

    /** The current React context, or null before the host has started. */
    fun c(): ReactContext? = reactContext

    /** Creates the React context on the first call and tells each waiting callback; later calls return it. */
    fun start(): ReactContext {
        val created: ReactApplicationContext
        synchronized(this) {
            reactContext?.let { return it }
            created = ReactApplicationContext(context)
            reactContext = created
        }
        for (callback in t) callback.onReactContextInitialized(created)
        return created
    }

    /**
     * The native module named [name] from the first package that serves it, created once with the
     * host's React context (the host starts if it has not). A package with module infos serves only
     * the names they list. An unknown name gives null.
     */
    fun getNativeModule(name: String): NativeModule? {
        synchronized(modules) { modules[name]?.let { return it } }
        val reactContext = start() as ReactApplicationContext
        for (reactPackage in packages) {
            if (reactPackage is ReactPackageBase && !reactPackage.getReactModuleInfoProvider().getModuleInfos().containsKey(name)) continue
            val module = reactPackage.getModule(name, reactContext) ?: continue
            synchronized(modules) { return modules.getOrPut(name) { module } }
        }
        return null
    }

    companion object {
        /** Shared lock of all hosts (R8 name A); reading it loads the class. */
        @JvmField
        val A = Any()
    }
}
