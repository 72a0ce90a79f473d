// Stand-in for a renamed view dispatch target (app.bridge.dispatch): a holder viewed as its target.
package app.bridge.dispatch

interface DispatchTarget
