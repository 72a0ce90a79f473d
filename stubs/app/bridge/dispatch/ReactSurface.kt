// Stand-in for a React Native surface (renamed app.bridge.dispatch.ReactSurface): TaskDispatcher kind 18 only wraps it.
package app.bridge.dispatch

open class ReactSurface
