/* Stand-in for the native library "airplay2" that AirPlay2JNI loads: the AirPlay 2 sender.
 * No network: each handle is a simulated receiver kept in memory. PCM fed in waits in a ring
 * buffer of two seconds and is "played" (counted as sent) at the stream's real-time rate while the
 * session is connected and not paused. If the environment variable AIRPLAY2_STUB_PIN is set, the
 * receiver wants PIN pairing with that PIN: connect fails until an auth key that an earlier
 * pair-setup with the right PIN handed out is set; otherwise the receiver takes transient
 * pairing and connects at once. Sessions never die on their own here. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAX_SESSIONS 64
#define MAX_KEYS 64
#define KEY_HEX 192

/* As AirPlay2JNI.STATE_* and AUTH_*. */
enum { STATE_INIT = 0, STATE_INFO = 1, STATE_AUTH_SETUP = 2, STATE_PAIR = 3, STATE_ENCRYPTED = 4,
       STATE_SETUP_SESSION = 5, STATE_SETUP_STREAM = 6, STATE_RECORD = 7, STATE_STREAMING = 8,
       STATE_TEARDOWN = 9 };
enum { AUTH_TRANSIENT = 0, AUTH_PIN = 1, AUTH_PASSWORD = 2 };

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
    int auth_mode;
    int pin_shown;
    float volume;
    char auth_key[KEY_HEX + 1];
    char password[128];
    char device_name[128];
    char title[256], artist[256], album[256];
    int artwork_length;
    int64_t progress_ms, duration_ms;
} Session;

static Session sessions[MAX_SESSIONS];
static char issued_keys[MAX_KEYS][KEY_HEX + 1];
static int issued_count;
static FILE *log_file;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int64_t now_ns(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

/* Call with the lock held. */
static void log_line(const char *what, jlong handle) {
    if (log_file == NULL) return;
    fprintf(log_file, "[airplay2] handle=%lld %s\n", (long long) handle, what);
    fflush(log_file);
}

static const char *receiver_pin(void) {
    const char *pin = getenv("AIRPLAY2_STUB_PIN");
    return (pin != NULL && pin[0] != '\0') ? pin : NULL;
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

static int key_was_issued(const char *key) {
    for (int i = 0; i < issued_count; i++) {
        if (strcmp(issued_keys[i], key) == 0) return 1;
    }
    return 0;
}

/* A fresh random key of KEY_HEX hex digits. */
static void new_key(char *out) {
    static const char digits[] = "0123456789abcdef";
    unsigned char bytes[KEY_HEX / 2];
    FILE *random = fopen("/dev/urandom", "rb");
    size_t got = random != NULL ? fread(bytes, 1, sizeof(bytes), random) : 0;
    if (random != NULL) fclose(random);
    for (size_t i = got; i < sizeof(bytes); i++) bytes[i] = (unsigned char) (rand() & 0xff);
    for (size_t i = 0; i < sizeof(bytes); i++) {
        out[2 * i] = digits[bytes[i] >> 4];
        out[2 * i + 1] = digits[bytes[i] & 0x0f];
    }
    out[KEY_HEX] = '\0';
}

#define FN(name) Java_com_jalderix_nitro_queueplayer_cast_airplay_AirPlay2JNI_##name

JNIEXPORT jint JNICALL FN(nativeAp2FeedPcm)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint offset, jint length) {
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
        if (taken > 0) s->state = STATE_STREAMING;
    }
    pthread_mutex_unlock(&lock);
    return taken;
}

JNIEXPORT void JNICALL FN(nativeAp2Pause)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        drain(s);
        s->paused = 1;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2Resume)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        drain(s);
        s->paused = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetVolume)(JNIEnv *env, jclass cls, jlong handle, jfloat volume) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) s->volume = volume < 0.0f ? 0.0f : (volume > 1.0f ? 1.0f : volume);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetMetadata)(JNIEnv *env, jclass cls, jlong handle, jstring title, jstring artist, jstring album) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        copy_string(env, title, s->title, sizeof(s->title));
        copy_string(env, artist, s->artist, sizeof(s->artist));
        copy_string(env, album, s->album, sizeof(s->album));
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetArtwork)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint length) {
    (void) cls;
    if (data == NULL || length < 0 || length > (*env)->GetArrayLength(env, data)) return;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) s->artwork_length = length;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetProgressMs)(JNIEnv *env, jclass cls, jlong handle, jlong progress_ms, jlong duration_ms) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        s->progress_ms = progress_ms;
        s->duration_ms = duration_ms;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL FN(nativeAp2GetState)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jint state = s != NULL ? s->state : STATE_TEARDOWN;
    pthread_mutex_unlock(&lock);
    return state;
}

JNIEXPORT jint JNICALL FN(nativeAp2GetAuthMode)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jint mode = s != NULL ? s->auth_mode : AUTH_TRANSIENT;
    pthread_mutex_unlock(&lock);
    return mode;
}

/* The simulated receiver announces no device id. */
JNIEXPORT jstring JNICALL FN(nativeAp2GetDeviceId)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls; (void) handle;
    return NULL;
}

JNIEXPORT jint JNICALL FN(nativeAp2RingAvailable)(JNIEnv *env, jclass cls, jlong handle) {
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

JNIEXPORT jlong JNICALL FN(nativeAp2GetBytesSent)(JNIEnv *env, jclass cls, jlong handle) {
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

JNIEXPORT void JNICALL FN(nativeAp2InitFileLog)(JNIEnv *env, jclass cls, jstring path) {
    (void) cls;
    char file[1024];
    copy_string(env, path, file, sizeof(file));
    pthread_mutex_lock(&lock);
    if (log_file != NULL) fclose(log_file);
    log_file = file[0] != '\0' ? fopen(file, "a") : NULL;
    log_line("file log opened", 0);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2CloseFileLog)(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    if (log_file != NULL) fclose(log_file);
    log_file = NULL;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlong JNICALL FN(nativeAp2Open)(JNIEnv *env, jclass cls, jstring host, jint port, jint sample_rate, jint sample_size, jint channels, jfloat volume) {
    (void) cls;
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
        s->bytes_per_second = sample_rate * channels * (sample_size / 8);
        s->ring_capacity = s->bytes_per_second * 2;
        s->volume = volume;
        s->state = STATE_INIT;
        s->auth_mode = receiver_pin() != NULL ? AUTH_PIN : AUTH_TRANSIENT;
        s->last_ns = now_ns();
        handle = i + 1;
        log_line("open", handle);
        break;
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT void JNICALL FN(nativeAp2SetPassword)(JNIEnv *env, jclass cls, jlong handle, jstring password) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) copy_string(env, password, s->password, sizeof(s->password));
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetDeviceName)(JNIEnv *env, jclass cls, jlong handle, jstring name) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) copy_string(env, name, s->device_name, sizeof(s->device_name));
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2SetAuthKey)(JNIEnv *env, jclass cls, jlong handle, jstring key) {
    (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) copy_string(env, key, s->auth_key, sizeof(s->auth_key));
    pthread_mutex_unlock(&lock);
}

/* Pair-setup succeeds only after the receiver showed its PIN and [credential] is that PIN; the
 * result is a new auth key that later connects present. */
JNIEXPORT jstring JNICALL FN(nativeAp2PairSetup)(JNIEnv *env, jclass cls, jlong handle, jstring credential) {
    (void) cls;
    char given[128];
    copy_string(env, credential, given, sizeof(given));
    char key[KEY_HEX + 1];
    key[0] = '\0';
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    const char *pin = receiver_pin();
    if (s != NULL && s->pin_shown && pin != NULL && strcmp(pin, given) == 0) {
        new_key(key);
        if (issued_count < MAX_KEYS) {
            strcpy(issued_keys[issued_count++], key);
        } else {
            /* Oldest key is forgotten first. */
            memmove(issued_keys[0], issued_keys[1], sizeof(issued_keys[0]) * (MAX_KEYS - 1));
            strcpy(issued_keys[MAX_KEYS - 1], key);
        }
        s->state = STATE_ENCRYPTED;
        log_line("pair-setup ok", handle);
    } else if (s != NULL) {
        log_line("pair-setup failed", handle);
    }
    pthread_mutex_unlock(&lock);
    return key[0] != '\0' ? (*env)->NewStringUTF(env, key) : NULL;
}

JNIEXPORT jboolean JNICALL FN(nativeAp2PairPinStart)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && s->auth_mode == AUTH_PIN) {
        s->pin_shown = 1;
        s->state = STATE_PAIR;
        log_line("receiver shows its PIN", handle);
        ok = JNI_TRUE;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL FN(nativeAp2Connect)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL) {
        s->state = STATE_INFO;
        int allowed = s->auth_mode == AUTH_TRANSIENT ||
                      (s->auth_key[0] != '\0' && key_was_issued(s->auth_key));
        if (allowed) {
            s->connected = 1;
            s->paused = 0;
            s->state = STATE_RECORD;
            s->last_ns = now_ns();
            log_line("connected", handle);
            ok = JNI_TRUE;
        } else {
            s->state = STATE_AUTH_SETUP;
            log_line("connect refused: pairing needed", handle);
        }
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT void JNICALL FN(nativeAp2Disconnect)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        s->connected = 0;
        s->ring_fill = 0;
        s->state = STATE_TEARDOWN;
        log_line("disconnected", handle);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2Destroy)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Session *s = get(handle);
    if (s != NULL) {
        log_line("destroyed", handle);
        memset(s, 0, sizeof(*s));
    }
    pthread_mutex_unlock(&lock);
}
