// Stand-in for Expo's JNINoArgsFunctionBody.
package expo.modules.kotlin.jni;

public interface JNINoArgsFunctionBody {
    Object invoke();
}
