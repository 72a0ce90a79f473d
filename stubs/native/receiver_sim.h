/* Stand-in for what the native libraries "raop" and "airplay2" share: a simulated receiver per
 * handle, kept in memory. PCM fed in waits in a ring buffer of two seconds and is "played" (counted
 * as sent) at the stream's real-time rate while the session is connected and not paused. Included
 * by raop.c and airplay2.c; each library gets its own session table and lock. A library keeps
 * what only it needs in a table of its own at the same index (handle - 1). */
#ifndef RECEIVER_SIM_H
#define RECEIVER_SIM_H

#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <string.h>
#include <time.h>

#define MAX_SESSIONS 64

typedef struct {
    int in_use;
    char host[256];
    int port;
    int bytes_per_second;
    int ring_capacity;
    int ring_fill;            /* bytes waiting to be played */
    int64_t bytes_sent;       /* bytes played since open */
    double credit;            /* fraction of a byte carried between drains */
    int64_t last_ns;
    int connected;
    int paused;
    int state;
    float volume;
    char password[128];
    char device_name[128];
    char title[256], artist[256], album[256];
    int artwork_length;
    int64_t progress_ms, duration_ms;
} Receiver;

static Receiver receivers[MAX_SESSIONS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static inline int64_t now_ns(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

static inline void copy_string(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = '\0';
    if (from == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    if (chars == NULL) return;
    strncpy(to, chars, size - 1);
    to[size - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, from, chars);
}

/* Handles are slot index + 1, so 0 never names a session. Call with the lock held. */
static inline Receiver *get(jlong handle) {
    if (handle < 1 || handle > MAX_SESSIONS) return NULL;
    Receiver *r = &receivers[handle - 1];
    return r->in_use ? r : NULL;
}

/* Plays out what the elapsed time allows. Call with the lock held. */
static inline void drain(Receiver *r) {
    int64_t t = now_ns();
    if (r->connected && !r->paused && r->ring_fill > 0) {
        r->credit += (double) (t - r->last_ns) * r->bytes_per_second / 1e9;
        int played = r->credit >= r->ring_fill ? r->ring_fill : (int) r->credit;
        r->ring_fill -= played;
        r->bytes_sent += played;
        r->credit -= played;
        if (r->ring_fill == 0) r->credit = 0;
    } else {
        r->credit = 0;
    }
    r->last_ns = t;
}

/* Takes a free slot for a receiver of the given PCM format, starting in [state]; returns its
 * handle, or 0 if the format is bad or all slots are taken. Call with the lock held. */
static inline jlong open_receiver(JNIEnv *env, jstring host, jint port, jint sample_rate,
        jint sample_size, jint channels, jfloat volume, int state) {
    if (sample_rate <= 0 || sample_size <= 0 || channels <= 0) return 0;
    for (int i = 0; i < MAX_SESSIONS; i++) {
        if (receivers[i].in_use) continue;
        Receiver *r = &receivers[i];
        memset(r, 0, sizeof(*r));
        r->in_use = 1;
        copy_string(env, host, r->host, sizeof(r->host));
        r->port = port;
        r->bytes_per_second = sample_rate * channels * (sample_size / 8);
        r->ring_capacity = r->bytes_per_second * 2;
        r->volume = volume;
        r->state = state;
        r->last_ns = now_ns();
        return i + 1;
    }
    return 0;
}

/* Call with the lock held. */
static inline void mark_connected(Receiver *r, int state) {
    r->connected = 1;
    r->paused = 0;
    r->state = state;
    r->last_ns = now_ns();
}

/* Drops the connection and whatever waits in the ring; returns whether it was connected. Call
 * with the lock held. */
static inline int disconnect_receiver(Receiver *r, int down_state) {
    int was = r->connected;
    r->connected = 0;
    r->ring_fill = 0;
    r->state = down_state;
    return was;
}

/* Takes as much of the PCM as the ring has room for; -1 if the arguments are bad or the session
 * is not connected. If [feeding_resumes], a paused session plays again. */
static inline jint feed_pcm(JNIEnv *env, jlong handle, jbyteArray data, jint offset, jint length,
        int streaming_state, int feeding_resumes) {
    if (data == NULL || offset < 0 || length < 0) return -1;
    if (offset + length > (*env)->GetArrayLength(env, data)) return -1;
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    jint taken = -1;
    if (r != NULL && r->connected) {
        drain(r);
        int space = r->ring_capacity - r->ring_fill;
        taken = length < space ? length : space;
        r->ring_fill += taken;
        if (feeding_resumes) r->paused = 0;
        if (taken > 0) r->state = streaming_state;
    }
    pthread_mutex_unlock(&lock);
    return taken;
}

static inline void set_paused(jlong handle, int paused) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    if (r != NULL) {
        drain(r);
        r->paused = paused;
    }
    pthread_mutex_unlock(&lock);
}

static inline jlong bytes_sent(jlong handle) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    jlong sent = 0;
    if (r != NULL) {
        drain(r);
        sent = r->bytes_sent;
    }
    pthread_mutex_unlock(&lock);
    return sent;
}

static inline jint ring_available(jlong handle) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    jint fill = 0;
    if (r != NULL) {
        drain(r);
        fill = r->ring_fill;
    }
    pthread_mutex_unlock(&lock);
    return fill;
}

static inline jboolean is_connected(jlong handle) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    jboolean connected = (r != NULL && r->connected) ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&lock);
    return connected;
}

static inline void set_password(JNIEnv *env, jlong handle, jstring password) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    if (r != NULL) copy_string(env, password, r->password, sizeof(r->password));
    pthread_mutex_unlock(&lock);
}

static inline void set_device_name(JNIEnv *env, jlong handle, jstring name) {
    pthread_mutex_lock(&lock);
    Receiver *r = get(handle);
    if (r != NULL) copy_string(env, name, r->device_name, sizeof(r->device_name));
    pthread_mutex_unlock(&lock);
}

/* The session a setter may store into: an open one, or with [only_if_connected] only a connected
 * one; NULL if there is none. Call with the lock held. The setters below return whether they
 * stored. */
static inline Receiver *settable(jlong handle, int only_if_connected) {
    Receiver *r = get(handle);
    return (r != NULL && (r->connected || !only_if_connected)) ? r : NULL;
}

static inline jboolean set_volume(jlong handle, jfloat volume, int only_if_connected) {
    pthread_mutex_lock(&lock);
    Receiver *r = settable(handle, only_if_connected);
    if (r != NULL) r->volume = volume;
    pthread_mutex_unlock(&lock);
    return r != NULL ? JNI_TRUE : JNI_FALSE;
}

static inline jboolean set_metadata(JNIEnv *env, jlong handle, jstring title, jstring artist,
        jstring album, int only_if_connected) {
    pthread_mutex_lock(&lock);
    Receiver *r = settable(handle, only_if_connected);
    if (r != NULL) {
        copy_string(env, title, r->title, sizeof(r->title));
        copy_string(env, artist, r->artist, sizeof(r->artist));
        copy_string(env, album, r->album, sizeof(r->album));
    }
    pthread_mutex_unlock(&lock);
    return r != NULL ? JNI_TRUE : JNI_FALSE;
}

/* Only the image's length is kept. */
static inline jboolean set_artwork(JNIEnv *env, jlong handle, jbyteArray data, jint length,
        int only_if_connected) {
    if (data == NULL || length < 0 || length > (*env)->GetArrayLength(env, data)) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    Receiver *r = settable(handle, only_if_connected);
    if (r != NULL) r->artwork_length = length;
    pthread_mutex_unlock(&lock);
    return r != NULL ? JNI_TRUE : JNI_FALSE;
}

static inline jboolean set_progress_ms(jlong handle, int64_t progress_ms, int64_t duration_ms,
        int only_if_connected) {
    pthread_mutex_lock(&lock);
    Receiver *r = settable(handle, only_if_connected);
    if (r != NULL) {
        r->progress_ms = progress_ms;
        r->duration_ms = duration_ms;
    }
    pthread_mutex_unlock(&lock);
    return r != NULL ? JNI_TRUE : JNI_FALSE;
}

#endif
