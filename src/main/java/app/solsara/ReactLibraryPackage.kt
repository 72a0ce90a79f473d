/*
 * Decides, by its type code, which React Native view managers, native modules and module-info
 * provider this package exposes. Type 3 serves the screens library and does per-context setup
 * whenever its view managers are created. Type 5 serves the keyboard controller, type 4 serves
 * Nitro, and type 6 along with any unlisted code serves safe-area-context. Types 0 to 2 expose no
 * modules and inherit their view managers. The same type must drive all three methods, so that the
 * module names getModule answers to line up with the provider's metadata.
 */
package app.solsara

import android.util.Log
import annotations.ReactModuleAnnotation
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.uimanager.ViewManager
import com.jalderix.nitro.NitroModules
import com.reactnativekeyboardcontroller.KeyboardBackgroundViewManager
import com.reactnativekeyboardcontroller.KeyboardControllerModule
import com.reactnativekeyboardcontroller.KeyboardControllerViewManager
import com.reactnativekeyboardcontroller.KeyboardGestureAreaViewManager
import com.reactnativekeyboardcontroller.KeyboardToolbarGroupViewManager
import com.reactnativekeyboardcontroller.OverKeyboardViewManager
import com.reactnativekeyboardcontroller.StatusBarManagerCompatModule
import com.swmansion.rnscreens.ModalScreenViewManager
import com.swmansion.rnscreens.ScreenContainerViewManager
import com.swmansion.rnscreens.ScreenContentWrapperManager
import com.swmansion.rnscreens.ScreenFooterManager
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager
import com.swmansion.rnscreens.ScreenStackViewManager
import com.swmansion.rnscreens.ScreenViewManager
import com.swmansion.rnscreens.ScreensModule
import com.swmansion.rnscreens.SearchBarManager
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetContentWrapperViewManager
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetHostViewManager
import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarkerViewManager
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfigViewManager
import com.swmansion.rnscreens.gamma.stack.header.subview.StackHeaderSubviewViewManager
import com.swmansion.rnscreens.gamma.stack.host.StackHostViewManager
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenViewManager
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostViewManager
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager
import com.swmansion.rnscreens.safearea.SafeAreaViewManager
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import app.bridge.dispatch.InsetObserverProxy
import com.reactnativekeyboardcontroller.ClippingScrollViewDecoratorViewManager
import java.lang.ref.WeakReference
import layout.ScreenLayoutConstants
import moduleproviders.ModuleInfoProvider
import modulesource.ModuleInfoSource
import providers.PackageModuleInfoProvider
import reactpackage.ReactPackageBase

class ReactLibraryPackage(@JvmField val type: Int) : ReactPackageBase() {

    /**
     * A new list of new manager instances is built on each call, so no manager instance is shared
     * between React contexts.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (type) {
            3 -> {
                // The helper keeps the context only through a WeakReference, so it does not keep a
                // destroyed context alive.
                val helper = ScreenDummyLayoutHelper()
                helper.q = ScreenLayoutConstants.DEFAULT
                helper.r = WeakReference(reactContext)
                // A failure to load the codegen library is only logged, so the screens view
                // managers are still returned.
                try {
                    System.loadLibrary("react_codegen_rnscreens")
                } catch (e: UnsatisfiedLinkError) {
                    Log.w("ScreenDummyLayoutHelper", "[RNScreens] Failed to load react_codegen_rnscreens library.")
                }
                // This static weak slot is overwritten on every call, so it refers to the helper
                // of the newest context.
                ScreenDummyLayoutHelper.v = WeakReference(helper)
                helper.b(reactContext)
                reactContext.addLifecycleEventListener(helper)
                val insetObserverProxy = InsetObserverProxy.instance
                // isRegistered is a single static flag. If it is still true from an earlier
                // context, a warning is logged, and the flag is then set true anyway before the
                // shared proxy listens to this context.
                if (InsetObserverProxy.isRegistered) {
                    Log.w("[RNScreens]", "InsetObserverProxy registers on new context while it has not been invalidated on the old one. Please report this as issue at https://github.com/software-mansion/react-native-screens/issues")
                }
                InsetObserverProxy.isRegistered = true
                reactContext.addLifecycleEventListener(insetObserverProxy)
                // There are nineteen screens managers. The SafeAreaViewManager here is the
                // imported screens class, not the safe-area-context one.
                arrayOf<ViewManager<*, *>>(ScreenContainerViewManager(), ScreenViewManager(), ModalScreenViewManager(), ScreenStackViewManager(), ScreenStackHeaderConfigViewManager(), ScreenStackHeaderSubviewManager(), SearchBarManager(), ScreenFooterManager(), ScreenContentWrapperManager(), TabsHostViewManager(), TabsScreenViewManager(), SafeAreaViewManager(), StackHostViewManager(), StackScreenViewManager(), ScrollViewMarkerViewManager(), StackHeaderConfigViewManager(), StackHeaderSubviewViewManager(), FormSheetHostViewManager(), FormSheetContentWrapperViewManager()).toList()
            }
            5 -> arrayOf<ViewManager<*, *>>(KeyboardControllerViewManager(), KeyboardGestureAreaViewManager(), OverKeyboardViewManager(), KeyboardBackgroundViewManager(), ClippingScrollViewDecoratorViewManager(), KeyboardToolbarGroupViewManager()).toList()
            // The second manager is fully qualified because the simple name SafeAreaViewManager
            // already refers to the screens class imported above.
            6 -> arrayOf<ViewManager<*, *>>(SafeAreaProviderManager(), com.th3rdwave.safeareacontext.SafeAreaViewManager()).toList()
            else -> super.createViewManagers(reactContext)
        }
    }

    /**
     * Names are matched exactly, and an unknown name gives null. The else branch covers type 6 and
     * any other code, including negative ones.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return when (type) {
            0, 1, 2 -> null
            3 -> if (name == "RNSModule") ScreensModule(reactContext) else null
            4 -> if (name == "NitroModules") NitroModules(reactContext) else null
            // Type 5 is the only type that answers to two module names.
            5 -> if (name == "KeyboardController") KeyboardControllerModule(reactContext) else if (name == "StatusBarManager") StatusBarManagerCompatModule(reactContext) else null
            else -> if (name == "RNCSafeAreaContext") SafeAreaContextModule(reactContext) else null
        }
    }

    override fun getReactModuleInfoProvider(): ModuleInfoSource {
        return when (type) {
            // Each listed type gets a PackageModuleInfoProvider. Types 0 to 2 share argument 3,
            // and the argument is passed through unchanged.
            0 -> PackageModuleInfoProvider(3)
            1 -> PackageModuleInfoProvider(3)
            2 -> PackageModuleInfoProvider(3)
            3 -> PackageModuleInfoProvider(2)
            4 -> PackageModuleInfoProvider(5)
            5 -> PackageModuleInfoProvider(8)
            else -> {
                // Builds the module metadata directly from SafeAreaContextModule's
                // ReactModuleAnnotation. If the class has no annotation, the map stays empty and
                // the provider reports no modules.
                val moduleList = arrayOf<Class<*>>(SafeAreaContextModule::class.java)
                val reactModuleInfos = HashMap<String, ReactModuleInfo>()
                val moduleClass = moduleList[0]
                val annotation = moduleClass.getAnnotation(ReactModuleAnnotation::class.java)
                if (annotation != null) {
                    // The annotation name serves as both the map key and the module name, which
                    // ties this entry to the "RNCSafeAreaContext" lookup in getModule.
                    val key = annotation.name
                    val moduleName = annotation.name
                    val className = moduleClass.name
                    val needsEagerInit = annotation.needsEagerInit
                    annotation.isCxxModule
                    // The two fixed true flags are passed whatever the annotation says. Only
                    // needsEagerInit comes from the annotation.
                    reactModuleInfos[key] = ReactModuleInfo(moduleName, className, true, needsEagerInit, true)
                }
                ModuleInfoProvider(reactModuleInfos, 0)
            }
        }
    }
}
