// Stand-in for React Native's ReactModuleInfoProvider (renamed moduleinfo.ModuleInfoSource): the members this app calls.
package moduleinfo

import com.facebook.react.module.model.ReactModuleInfo

fun interface ModuleInfoSource {
    /** Module infos keyed by module name. */
    fun getModuleInfos(): Map<String, ReactModuleInfo>
}
