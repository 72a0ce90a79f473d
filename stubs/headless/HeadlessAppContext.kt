// Stand-in for Expo's headless app loader context (headless.HeadlessAppContext): the apps it started, by id.
package headless

class HeadlessAppContext {
    val apps: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
