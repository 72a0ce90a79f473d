/*
 * Returns React Native module descriptions for one integer variant, as a map keyed by each
 * module's name. Most variants build fixed ReactModuleInfo values in place. Variant 1 instead
 * reads its values from the annotation on RNGestureHandlerModule, and variants 3 and 4 return
 * empty maps. Any other variant, including a negative one, yields two entries, and there only
 * StatusBarManager passes true as the third argument.
 */
package app.bootstrap

import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import moduleannotations.ReactModuleAnnotation
import moduleinfo.ModuleInfoSource
import kotlin.Pair

class ModuleInfoProvider(
    val variant: Int,
) : ModuleInfoSource {
    override fun getModuleInfos(): Map<String, ReactModuleInfo> =
        when (variant) {
            0 -> {
                val info = ReactModuleInfo(
                    "RNBootSplash",
                    "RNBootSplash",
                    false,
                    false,
                    true,
                )
                mapOf(Pair("RNBootSplash", info))
            }

            // Variant 1 reads the annotation by reflection, and the !! throws a
            // NullPointerException if RNGestureHandlerModule has no such annotation. The class
            // name comes from the class itself, not from the annotation.
            1 -> mapOf(
                *arrayOf(
                    Pair(
                        "RNGestureHandlerModule",
                        RNGestureHandlerModule::class.java.getAnnotation(ReactModuleAnnotation::class.java)!!
                            .let { annotation ->
                                ReactModuleInfo(
                                    annotation.name,
                                    RNGestureHandlerModule::class.java.name,
                                    annotation.canOverrideExistingModule,
                                    annotation.needsEagerInit,
                                    annotation.isCxxModule,
                                )
                            },
                    ),
                ),
            )

            2 -> hashMapOf(
                Pair("RNSModule", ReactModuleInfo("RNSModule", "RNSModule", false, false, true)),
            )

            // Variants 3 and 4 both return empty maps. emptyMap() gives a read-only Map, while
            // hashMapOf() gives a mutable HashMap.
            3 -> emptyMap()

            4 -> hashMapOf()

            5 -> hashMapOf(
                Pair("NitroModules", ReactModuleInfo("NitroModules", "NitroModules", false, false, true)),
            )

            6 -> hashMapOf(
                Pair("RNCNetInfo", ReactModuleInfo("RNCNetInfo", "RNCNetInfo", false, false, true)),
            )

            7 -> hashMapOf(
                Pair("RNCWebViewModule", ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, true)),
            )

            else -> hashMapOf(
                Pair("KeyboardController", ReactModuleInfo("KeyboardController", "KeyboardController", false, false, true)),
                Pair("StatusBarManager", ReactModuleInfo("StatusBarManager", "StatusBarManager", true, false, true)),
            )
        }
}
