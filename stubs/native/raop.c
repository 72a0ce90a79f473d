/* Stand-in for the native library "raop" that AirplayJNI loads: the AirPlay 1 (RAOP) sender.
 * No network: each handle is a simulated receiver kept in memory (receiver_sim.h). PCM fed in waits
 * in a ring buffer of two seconds and is "played" (counted as sent) at the stream's real-time rate
 * while the session is connected and not paused. If the environment variable RAOP_STUB_PASSWORD is
 * set, the receiver wants that password and a connect without it fails with RTSP status 401. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include "receiver_sim.h"

/* Streaming states, as AirplayJNI.STATE_*. */
enum { STATE_DOWN = 0, STATE_FLUSHING = 1, STATE_FLUSHED = 2, STATE_STREAMING = 3 };

/* What only an AirPlay 1 session keeps, at the index of its Receiver. */
typedef struct {
    int codec;
    int sample_rate;
    int last_rtsp_status;
} RaopSession;

static RaopSession raop_sessions[MAX_SESSIONS];

/* Call with the lock held, after get(handle) found the session. */
static RaopSession *raop_part(jlong handle) {
    return &raop_sessions[handle - 1];
}

#define FN(name) Java_com_jalderix_nitro_queueplayer_cast_airplay_AirplayJNI_##name

JNIEXPORT jlong JNICALL FN(nativeOpen)(JNIEnv *env, jclass cls, jstring host, jint port, jint codec,
        jint frame_len, jint latency_frames, jint crypto, jboolean auth, jint sample_rate,
        jint sample_size, jint channels, jfloat volume) {
    (void) cls; (void) frame_len; (void) latency_frames; (void) crypto; (void) auth;
    pthread_mutex_lock(&lock);
    jlong handle = open_receiver(env, host, port, sample_rate, sample_size, channels, volume, STATE_DOWN);
    if (handle != 0) {
        RaopSession *x = raop_part(handle);
        memset(x, 0, sizeof(*x));
        x->codec = codec;
        x->sample_rate = sample_rate;
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT jboolean JNICALL FN(nativeConnect)(JNIEnv *env, jclass cls, jlong handle, jstring host, jint port) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL) {
        copy_string(env, host, s->host, sizeof(s->host));
        s->port = port;
        const char *wanted = getenv("RAOP_STUB_PASSWORD");
        if (wanted != NULL && wanted[0] != '\0' && strcmp(wanted, s->password) != 0) {
            raop_part(handle)->last_rtsp_status = 401;
        } else {
            raop_part(handle)->last_rtsp_status = 200;
            mark_connected(s, STATE_FLUSHED);
            ok = JNI_TRUE;
        }
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

/* Feeding also ends a pause. */
JNIEXPORT jint JNICALL FN(nativeFeedPcm)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint offset, jint length) {
    (void) cls;
    return feed_pcm(env, handle, data, offset, length, STATE_STREAMING, 1);
}

JNIEXPORT void JNICALL FN(nativePause)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    set_paused(handle, 1);
}

JNIEXPORT jboolean JNICALL FN(nativeDisconnect)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    jboolean was = JNI_FALSE;
    if (s != NULL) was = disconnect_receiver(s, STATE_DOWN) ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&lock);
    return was;
}

JNIEXPORT jboolean JNICALL FN(nativeFlush)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL) {
        drain(s);
        s->ring_fill = 0;
        s->credit = 0;
        if (s->connected) s->state = STATE_FLUSHED;
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT void JNICALL FN(nativeStop)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    if (s != NULL) {
        drain(s);
        s->ring_fill = 0;
        s->paused = 1;
        if (s->connected) s->state = STATE_FLUSHED;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL FN(nativeGetLastRtspStatus)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    jint status = get(handle) != NULL ? raop_part(handle)->last_rtsp_status : 0;
    pthread_mutex_unlock(&lock);
    return status;
}

JNIEXPORT void JNICALL FN(nativeDestroy)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    if (s != NULL) {
        memset(s, 0, sizeof(*s));
        memset(raop_part(handle), 0, sizeof(RaopSession));
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlong JNICALL FN(nativeBytesSent)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    return bytes_sent(handle);
}

JNIEXPORT jint JNICALL FN(nativeRingAvailable)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    return ring_available(handle);
}

JNIEXPORT jboolean JNICALL FN(nativeIsConnected)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    return is_connected(handle);
}

JNIEXPORT void JNICALL FN(nativeSetPassword)(JNIEnv *env, jclass cls, jlong handle, jstring password) {
    (void) cls;
    set_password(env, handle, password);
}

JNIEXPORT void JNICALL FN(nativeSetDeviceName)(JNIEnv *env, jclass cls, jlong handle, jstring name) {
    (void) cls;
    set_device_name(env, handle, name);
}

/* Volume, metadata, artwork and progress reach only a connected receiver. */

JNIEXPORT jboolean JNICALL FN(nativeSetVolume)(JNIEnv *env, jclass cls, jlong handle, jfloat volume) {
    (void) env; (void) cls;
    return set_volume(handle, volume, 1);
}

JNIEXPORT jboolean JNICALL FN(nativeSetDaap)(JNIEnv *env, jclass cls, jlong handle, jstring title, jstring artist, jstring album) {
    (void) cls;
    return set_metadata(env, handle, title, artist, album, 1);
}

JNIEXPORT jboolean JNICALL FN(nativeSetArtwork)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint length, jstring content_type) {
    (void) cls; (void) content_type;
    return set_artwork(env, handle, data, length, 1);
}

JNIEXPORT jboolean JNICALL FN(nativeSetProgressMs)(JNIEnv *env, jclass cls, jlong handle, jint elapsed_ms, jint duration_ms) {
    (void) env; (void) cls;
    return set_progress_ms(handle, elapsed_ms, duration_ms, 1);
}

JNIEXPORT jboolean JNICALL FN(nativeKeepalive)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    return is_connected(handle);
}
