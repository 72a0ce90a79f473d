// Stand-in for Expo modules core's JavaScriptTypedArray: callers only pass it along, so it has no members.
package expo.modules.kotlin.jni;

public final class JavaScriptTypedArray {
}
