// Stand-in for Expo modules core's JSIContext: the members this app calls.
package expo.modules.kotlin.jni;

public final class JSIContext {
    public static String mapModuleHolder(expo.modules.kotlin.ModuleHolder moduleHolder0) {
        return moduleHolder0.getName();
    }
}
