// Stand-in for React Native's ReactModuleInfoProvider, second renamed name: the same type as moduleinfo.ModuleInfoSource.
package modulesource

typealias ModuleInfoSource = moduleinfo.ModuleInfoSource
