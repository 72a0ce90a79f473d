/* Stand-in for the native library "queueplayer" that QueuePlayerPackage loads: the Nitro C++
 * bridge. Nothing in the Java/Kotlin side calls into it here, so it only loads. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
