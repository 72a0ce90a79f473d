/* Stand-in for the native library "raop" that AirplayJNI loads: the AirPlay 1 (RAOP) sender.
 * No network: each handle is a simulated receiver kept in memory. PCM fed in waits in a ring
 * buffer of two seconds and is "played" (counted as sent) at the stream's real-time rate while the
 * session is connected and not paused. If the environment variable RAOP_STUB_PASSWORD is set, the
 * receiver wants that password and a connect without it fails with RTSP status 401. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAX_SESSIONS 64

/* Streaming states, as AirplayJNI.STATE_*. */
enum { STATE_DOWN = 0, STATE_FLUSHING = 1, STATE_FLUSHED = 2, STATE_STREAMING = 3 };

typedef struct {
    int in_use;
    char host[256];
    int port;
    int codec;
    int sample_rate;
    int bytes_per_second;
    int ring_capacity;
    int ring_fill;            /* bytes waiting to be played */
    int64_t bytes_sent;       /* bytes played since open */
    double credit;            /* fraction of a byte carried between drains */
    int64_t last_ns;
    int connected;
    int paused;
    int state;
    int last_rtsp_status;
    float volume;
    char password[128];
    char device_name[128];
    char title[256], artist[256], album[256];
    int artwork_length;
    int progress_ms, duration_ms;
} Session;

static Session sessions[MAX_SESSIONS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int64_t now_ns(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

/* Handles are slot index + 1, so 0 never names a session. Call with the lock held. */
static Session *get(jlong handle) {
    if (handle < 1 || handle > MAX_SESSIONS) return NULL;
    Session *s = &sessions[handle - 1];
    return s->in_use ? s : NULL;
}

/* Plays out what the elapsed time allows. Call with the lock held. */
static void drain(Session *s) {
    int64_t t = now_ns();
    if (s->connected && !s->paused && s->ring_fill > 0) {
        s->credit += (double) (t - s->last_ns) * s->bytes_per_second / 1e9;
        int played = s->credit >= s->ring_fill ? s->ring_fill : (int) s->credit;
        s->ring_fill -= played;
        s->bytes_sent += played;
        s->credit -= played;
        if (s->ring_fill == 0) s->credit = 0;
    } else {
        s->credit = 0;
    }
    s->last_ns = t;
}

static void copy_string(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = '\0';
    if (from == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    if (chars == NULL) return;
    strncpy(to, chars, size - 1);
    to[size - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, from, chars);
}

#define FN(name) Java_com_jalderix_nitro_queueplayer_cast_airplay_AirplayJNI_##name

JNIEXPORT jlong JNICALL FN(nativeOpen)(JNIEnv *env, jclass cls, jstring host, jint port, jint codec,
        jint frame_len, jint latency_frames, jint crypto, jboolean auth, jint sample_rate,
        jint sample_size, jint channels, jfloat volume) {
    (void) cls; (void) frame_len; (void) latency_frames; (void) crypto; (void) auth;
    if (sample_rate <= 0 || sample_size <= 0 || channels <= 0) return 0;
    pthread_mutex_lock(&lock);
    jlong handle = 0;
    for (int i = 0; i < MAX_SESSIONS; i++) {
        if (sessions[i].in_use) continue;
        Session *s = &sessions[i];
        memset(s, 0, sizeof(*s));
        s->in_use = 1;
        copy_string(env, host, s->host, sizeof(s->host));
        s->port = port;
        s->codec = codec;
        s->sample_rate = sample_rate;
        s->bytes_per_second = sample_rate * channels * (sample_size / 8);
        s->ring_capacity = s->bytes_per_second * 2;
        s->volume = volume;
        s->state = STATE_DOWN;
        s->last_ns = now_ns();
        handle = i + 1;
        break;
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT jboolean JNICALL FN(nativeConnect)(JNIEnv *env, jclass cls, jlong handle, jstring host, jint port) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL) {
        copy_string(env, host, s->host, sizeof(s->host));
        s->port = port;
        const char *wanted = getenv("RAOP_STUB_PASSWORD");
        if (wanted != NULL && wanted[0] != '\0' && strcmp(wanted, s->password) != 0) {
            s->last_rtsp_status = 401;
        } else {
            s->last_rtsp_status = 200;
            s->connected = 1;
            s->paused = 0;
            s->state = STATE_FLUSHED;
            s->last_ns = now_ns();
            ok = JNI_TRUE;
        }
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jint JNICALL FN(nativeFeedPcm)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint offset, jint length) {
    (void) cls;
    if (data == NULL || offset < 0 || length < 0) return -1;
    if (offset + length > (*env)->GetArrayLength(env, data)) return -1;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jint taken = -1;
    if (s != NULL && s->connected) {
        drain(s);
        int space = s->ring_capacity - s->ring_fill;
        taken = length < space ? length : space;
        s->ring_fill += taken;
        s->paused = 0;
        if (taken > 0) s->state = STATE_STREAMING;
    }
    pthread_mutex_unlock(&lock);
    return taken;
}

JNIEXPORT void JNICALL FN(nativePause)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        drain(s);
        s->paused = 1;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL FN(nativeDisconnect)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean was = JNI_FALSE;
    if (s != NULL) {
        was = s->connected ? JNI_TRUE : JNI_FALSE;
        s->connected = 0;
        s->ring_fill = 0;
        s->state = STATE_DOWN;
    }
    pthread_mutex_unlock(&lock);
    return was;
}

JNIEXPORT jboolean JNICALL FN(nativeFlush)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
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
    Session *s = get(handle);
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
    Session *s = get(handle);
    jint status = s != NULL ? s->last_rtsp_status : 0;
    pthread_mutex_unlock(&lock);
    return status;
}

JNIEXPORT void JNICALL FN(nativeDestroy)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) memset(s, 0, sizeof(*s));
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlong JNICALL FN(nativeBytesSent)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jlong sent = 0;
    if (s != NULL) {
        drain(s);
        sent = s->bytes_sent;
    }
    pthread_mutex_unlock(&lock);
    return sent;
}

JNIEXPORT jint JNICALL FN(nativeRingAvailable)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jint fill = 0;
    if (s != NULL) {
        drain(s);
        fill = s->ring_fill;
    }
    pthread_mutex_unlock(&lock);
    return fill;
}

JNIEXPORT jboolean JNICALL FN(nativeIsConnected)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean connected = (s != NULL && s->connected) ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&lock);
    return connected;
}

JNIEXPORT void JNICALL FN(nativeSetPassword)(JNIEnv *env, jclass cls, jlong handle, jstring password) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) copy_string(env, password, s->password, sizeof(s->password));
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeSetDeviceName)(JNIEnv *env, jclass cls, jlong handle, jstring name) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) copy_string(env, name, s->device_name, sizeof(s->device_name));
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL FN(nativeSetVolume)(JNIEnv *env, jclass cls, jlong handle, jfloat volume) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && s->connected) {
        s->volume = volume;
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(nativeSetDaap)(JNIEnv *env, jclass cls, jlong handle, jstring title, jstring artist, jstring album) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && s->connected) {
        copy_string(env, title, s->title, sizeof(s->title));
        copy_string(env, artist, s->artist, sizeof(s->artist));
        copy_string(env, album, s->album, sizeof(s->album));
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(nativeSetArtwork)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint length, jstring content_type) {
    (void) cls; (void) content_type;
    if (data == NULL || length < 0 || length > (*env)->GetArrayLength(env, data)) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && s->connected) {
        s->artwork_length = length;
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(nativeSetProgressMs)(JNIEnv *env, jclass cls, jlong handle, jint elapsed_ms, jint duration_ms) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && s->connected) {
        s->progress_ms = elapsed_ms;
        s->duration_ms = duration_ms;
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(nativeKeepalive)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean alive = (s != NULL && s->connected) ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&lock);
    return alive;
}
