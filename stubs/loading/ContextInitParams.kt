// Stand-in for React Native's ReactContextInitParams (renamed package): the members this app calls.
package loading

class ContextInitParams(
    @JvmField val executorFactory: Any?,
    @JvmField val bundleLoader: Any?,
)
