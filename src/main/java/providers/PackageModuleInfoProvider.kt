// Second name of the app's app.bootstrap.ModuleInfoProvider (same variants: 2 screens, 3 empty, 5 Nitro, 8 keyboard controller).
package providers

typealias PackageModuleInfoProvider = app.bootstrap.ModuleInfoProvider
