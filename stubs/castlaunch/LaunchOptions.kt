// Stand-in for the Cast SDK's LaunchOptions as this app sets it: the members this app calls.
package castlaunch

class LaunchOptions {
    /** Whether an Android TV receiver app may be launched instead of the web receiver. */
    var androidReceiverCompatible: Boolean = false
}
