/* Stand-in for the native library "airplay2" that AirPlay2JNI loads: the AirPlay 2 sender.
 * No network: each handle is a simulated receiver kept in memory (receiver_sim.h). PCM fed in waits
 * in a ring buffer of two seconds and is "played" (counted as sent) at the stream's real-time rate
 * while the session is connected and not paused. If the environment variable AIRPLAY2_STUB_PIN is
 * set, the receiver wants PIN pairing with that PIN: connect fails until an auth key that an earlier
 * pair-setup with the right PIN handed out is set; otherwise the receiver takes transient
 * pairing and connects at once. While a session is connected, the receiver is asked for feedback
 * every 250 ms at the address it was opened with (a TCP connect); when two requests in a row get no
 * answer, the session is dropped and reported through AirPlay2JNI.onNativeSessionDied(handle,
 * DIED_FEEDBACK_TIMEOUT). */
#include <jni.h>
#include <netdb.h>
#include <poll.h>
#include <fcntl.h>
#include <pthread.h>
#include <sys/socket.h>
#include <unistd.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "receiver_sim.h"

#define MAX_KEYS 64
#define KEY_HEX 192

/* As AirPlay2JNI.STATE_* and AUTH_*. */
enum { STATE_INIT = 0, STATE_INFO = 1, STATE_AUTH_SETUP = 2, STATE_PAIR = 3, STATE_ENCRYPTED = 4,
       STATE_SETUP_SESSION = 5, STATE_SETUP_STREAM = 6, STATE_RECORD = 7, STATE_STREAMING = 8,
       STATE_TEARDOWN = 9 };
enum { AUTH_TRANSIENT = 0, AUTH_PIN = 1, AUTH_PASSWORD = 2 };

/* What only an AirPlay 2 session keeps, at the index of its Receiver. */
typedef struct {
    int auth_mode;
    int pin_shown;
    char auth_key[KEY_HEX + 1];
} Ap2Session;

static Ap2Session ap2_sessions[MAX_SESSIONS];
static char issued_keys[MAX_KEYS][KEY_HEX + 1];
static int issued_count;
static FILE *log_file;

/* Call with the lock held, after get(handle) found the session. */
static Ap2Session *ap2_part(jlong handle) {
    return &ap2_sessions[handle - 1];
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

#define DIED_FEEDBACK_TIMEOUT 1
#define FEEDBACK_INTERVAL_MS 250
#define FEEDBACK_MISSES 2

static JavaVM *java_vm;
static jclass jni_class;
static jmethodID session_died;
static int feedback_running;
static int feedback_misses[MAX_SESSIONS];

/* The class and its death callback are looked up here, with the loader that loads the library. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    java_vm = vm;
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_VERSION_1_6;
    jclass cls = (*env)->FindClass(env, "com/jalderix/nitro/queueplayer/cast/airplay/AirPlay2JNI");
    if (cls != NULL) {
        jni_class = (*env)->NewGlobalRef(env, cls);
        session_died = (*env)->GetStaticMethodID(env, cls, "onNativeSessionDied", "(JI)V");
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    return JNI_VERSION_1_6;
}

/* One feedback request: whether something answers a TCP connect at host:port within 300 ms. */
static int receiver_answers(const char *host, int port) {
    char service[16];
    snprintf(service, sizeof(service), "%d", port);
    struct addrinfo hints, *found = NULL;
    memset(&hints, 0, sizeof(hints));
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, service, &hints, &found) != 0 || found == NULL) return 0;
    int answered = 0;
    int fd = socket(found->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        fcntl(fd, F_SETFL, fcntl(fd, F_GETFL, 0) | O_NONBLOCK);
        if (connect(fd, found->ai_addr, found->ai_addrlen) == 0) {
            answered = 1;
        } else {
            struct pollfd p = { fd, POLLOUT, 0 };
            int error = 0;
            socklen_t length = sizeof(error);
            if (poll(&p, 1, 300) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &error, &length) == 0 && error == 0) {
                answered = 1;
            }
        }
        close(fd);
    }
    freeaddrinfo(found);
    return answered;
}

/* Asks every connected receiver for feedback; a receiver that stops answering ends its session. */
static void *feedback_loop(void *unused) {
    (void) unused;
    JNIEnv *env = NULL;
    for (;;) {
        struct timespec pause = { 0, FEEDBACK_INTERVAL_MS * 1000000L };
        nanosleep(&pause, NULL);
        for (int i = 0; i < MAX_SESSIONS; i++) {
            char host[256];
            int port;
            pthread_mutex_lock(&lock);
            int connected = receivers[i].in_use && receivers[i].connected;
            if (connected) {
                strcpy(host, receivers[i].host);
                port = receivers[i].port;
            } else {
                feedback_misses[i] = 0;
            }
            pthread_mutex_unlock(&lock);
            if (!connected) continue;
            int answered = receiver_answers(host, port);
            jlong died = 0;
            pthread_mutex_lock(&lock);
            Receiver *r = get(i + 1);
            if (r != NULL && r->connected) {
                feedback_misses[i] = answered ? 0 : feedback_misses[i] + 1;
                if (feedback_misses[i] >= FEEDBACK_MISSES) {
                    feedback_misses[i] = 0;
                    disconnect_receiver(r, STATE_TEARDOWN);
                    log_line("no feedback: session died", i + 1);
                    died = i + 1;
                }
            }
            pthread_mutex_unlock(&lock);
            if (died != 0 && jni_class != NULL && session_died != NULL) {
                if (env == NULL && (*java_vm)->AttachCurrentThreadAsDaemon(java_vm, (void **) &env, NULL) != JNI_OK) {
                    env = NULL;
                    continue;
                }
                (*env)->CallStaticVoidMethod(env, jni_class, session_died, died, (jint) DIED_FEEDBACK_TIMEOUT);
                if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            }
        }
    }
    return NULL;
}

/* Call with the lock held. */
static void start_feedback(void) {
    if (feedback_running) return;
    pthread_t thread;
    if (pthread_create(&thread, NULL, feedback_loop, NULL) == 0) {
        pthread_detach(thread);
        feedback_running = 1;
    }
}

/* Feeding does not end a pause; nativeAp2Resume does. */
JNIEXPORT jint JNICALL FN(nativeAp2FeedPcm)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint offset, jint length) {
    (void) cls;
    return feed_pcm(env, handle, data, offset, length, STATE_STREAMING, 0);
}

JNIEXPORT void JNICALL FN(nativeAp2Pause)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    set_paused(handle, 1);
}

JNIEXPORT void JNICALL FN(nativeAp2Resume)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    set_paused(handle, 0);
}

/* Volume, metadata, artwork and progress are kept whether or not the session is connected. */

JNIEXPORT void JNICALL FN(nativeAp2SetVolume)(JNIEnv *env, jclass cls, jlong handle, jfloat volume) {
    (void) env; (void) cls;
    set_volume(handle, volume < 0.0f ? 0.0f : (volume > 1.0f ? 1.0f : volume), 0);
}

JNIEXPORT void JNICALL FN(nativeAp2SetMetadata)(JNIEnv *env, jclass cls, jlong handle, jstring title, jstring artist, jstring album) {
    (void) cls;
    set_metadata(env, handle, title, artist, album, 0);
}

JNIEXPORT void JNICALL FN(nativeAp2SetArtwork)(JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jint length) {
    (void) cls;
    set_artwork(env, handle, data, length, 0);
}

JNIEXPORT void JNICALL FN(nativeAp2SetProgressMs)(JNIEnv *env, jclass cls, jlong handle, jlong progress_ms, jlong duration_ms) {
    (void) env; (void) cls;
    set_progress_ms(handle, progress_ms, duration_ms, 0);
}

JNIEXPORT jint JNICALL FN(nativeAp2GetState)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    jint state = s != NULL ? s->state : STATE_TEARDOWN;
    pthread_mutex_unlock(&lock);
    return state;
}

JNIEXPORT jint JNICALL FN(nativeAp2GetAuthMode)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    jint mode = get(handle) != NULL ? ap2_part(handle)->auth_mode : AUTH_TRANSIENT;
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
    return ring_available(handle);
}

JNIEXPORT jlong JNICALL FN(nativeAp2GetBytesSent)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    return bytes_sent(handle);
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
    pthread_mutex_lock(&lock);
    jlong handle = open_receiver(env, host, port, sample_rate, sample_size, channels, volume, STATE_INIT);
    if (handle != 0) {
        Ap2Session *x = ap2_part(handle);
        memset(x, 0, sizeof(*x));
        x->auth_mode = receiver_pin() != NULL ? AUTH_PIN : AUTH_TRANSIENT;
        log_line("open", handle);
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT void JNICALL FN(nativeAp2SetPassword)(JNIEnv *env, jclass cls, jlong handle, jstring password) {
    (void) cls;
    set_password(env, handle, password);
}

JNIEXPORT void JNICALL FN(nativeAp2SetDeviceName)(JNIEnv *env, jclass cls, jlong handle, jstring name) {
    (void) cls;
    set_device_name(env, handle, name);
}

JNIEXPORT void JNICALL FN(nativeAp2SetAuthKey)(JNIEnv *env, jclass cls, jlong handle, jstring key) {
    (void) cls;
    pthread_mutex_lock(&lock);
    if (get(handle) != NULL) {
        Ap2Session *x = ap2_part(handle);
        copy_string(env, key, x->auth_key, sizeof(x->auth_key));
    }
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
    Receiver *s = get(handle);
    const char *pin = receiver_pin();
    if (s != NULL && ap2_part(handle)->pin_shown && pin != NULL && strcmp(pin, given) == 0) {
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
    Receiver *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL && ap2_part(handle)->auth_mode == AUTH_PIN) {
        ap2_part(handle)->pin_shown = 1;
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
    Receiver *s = get(handle);
    jboolean ok = JNI_FALSE;
    if (s != NULL) {
        Ap2Session *x = ap2_part(handle);
        s->state = STATE_INFO;
        int allowed = x->auth_mode == AUTH_TRANSIENT ||
                      (x->auth_key[0] != '\0' && key_was_issued(x->auth_key));
        if (allowed) {
            mark_connected(s, STATE_RECORD);
            log_line("connected", handle);
            start_feedback();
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
    Receiver *s = get(handle);
    if (s != NULL) {
        disconnect_receiver(s, STATE_TEARDOWN);
        log_line("disconnected", handle);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(nativeAp2Destroy)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    Receiver *s = get(handle);
    if (s != NULL) {
        log_line("destroyed", handle);
        memset(s, 0, sizeof(*s));
        memset(ap2_part(handle), 0, sizeof(Ap2Session));
    }
    pthread_mutex_unlock(&lock);
}
