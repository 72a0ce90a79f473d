// Stand-in for React Native's base package class, second renamed name: the same class as reacthost.ReactPackageBase.
package reactpackage

typealias ReactPackageBase = reacthost.ReactPackageBase
