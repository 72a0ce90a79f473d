// Stand-in for React Native's map-backed module info provider (renamed moduleproviders.ModuleInfoProvider): the members this app calls.
package moduleproviders

import com.facebook.react.module.model.ReactModuleInfo
import moduleinfo.ModuleInfoSource

/** Serves the map it was built with. */
class ModuleInfoProvider(private val infos: Map<String, ReactModuleInfo>, val variant: Int) : ModuleInfoSource {
    override fun getModuleInfos(): Map<String, ReactModuleInfo> = infos
}
