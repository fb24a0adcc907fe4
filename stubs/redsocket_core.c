/*
 * STAND-IN for libredsocket_core, the native transport core behind
 * com.velvatro.android.RedSocketBridge, which cannot be had here. It carries no traffic and opens
 * no socket: it keeps what it is given (region, premium, client id, peer settings, config, protocol
 * filter, blocking, rate limit, running, SOCKS port) and reports it back. It holds no keys, so it
 * cannot unseal a config code and answers "err:" for it, as the bridge does for any failure.
 * The build compiles it with gcc into target/native/libredsocket_core.so (see pom.xml).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_SOCKS_PORT 1080

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *region, *client_id, *peer_app, *peer_zone, *peer_host, *peer_tag, *config, *policy;
static int premium, cdn_allowed, peer_enabled, peer_port, peer_route_port, blocking, rate_kbps;
static int running, socks_port;

static void keep(JNIEnv *env, char **slot, jstring value) {
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    pthread_mutex_lock(&lock);
    free(*slot);
    *slot = chars ? strdup(chars) : NULL;
    pthread_mutex_unlock(&lock);
    if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
}

static jstring text(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s ? s : ""); }

#define FN(ret, name, ...) JNIEXPORT ret JNICALL \
    Java_com_velvatro_android_RedSocketBridge_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define SET_TEXT(name, slot) FN(void, name, jstring v) { (void) self; keep(env, &slot, v); }
#define SET_INT(name, field) FN(void, name, jint v) { (void) env; (void) self; field = v; }
#define SET_BOOL(name, field) FN(void, name, jboolean v) { (void) env; (void) self; field = v == JNI_TRUE; }

FN(jstring, nativeUnsealConfig, jstring sealed, jstring cert) {
    (void) self; (void) sealed; (void) cert;
    return text(env, "err:stand-in-cannot-unseal");
}

SET_TEXT(setRegion, region)
SET_BOOL(setPremium, premium)
SET_TEXT(setClientId, client_id)
SET_TEXT(setPeerApp, peer_app)
SET_TEXT(setPeerZone, peer_zone)
SET_INT(startPeer, peer_port)
SET_TEXT(setPeerTag, peer_tag)
SET_BOOL(setCdnAllowed, cdn_allowed)
SET_TEXT(loadConfig, config)
SET_TEXT(setProtocolFilter, policy)
SET_BOOL(setBlockingEnabled, blocking)
SET_INT(setRateLimitKbps, rate_kbps)

FN(void, setPeerRoute, jstring host, jint port) { keep(env, &peer_host, host); peer_route_port = port; (void) self; }
FN(void, enablePeer) { (void) env; (void) self; peer_enabled = 1; }
FN(void, disablePeer) { (void) env; (void) self; peer_enabled = 0; }

/* Marks the core running on the preferred port (1080 when none is given); answers that port as text. */
FN(jstring, start, jint preferred_port) {
    char port[16];
    (void) self;
    socks_port = preferred_port > 0 ? preferred_port : DEFAULT_SOCKS_PORT;
    running = 1;
    snprintf(port, sizeof port, "%d", socks_port);
    return text(env, port);
}

FN(void, stop) { (void) env; (void) self; running = 0; }
FN(jint, isRunning) { (void) env; (void) self; return running ? 1 : 0; }
FN(jint, getSocksPort) { (void) env; (void) self; return running ? socks_port : 0; }
FN(jstring, getConnectionStatus) { (void) self; return text(env, running ? "connected" : "disconnected"); }

/* With no carriers of its own, the active carrier is the peer zone, else the region. */
FN(jstring, getActiveCarrier) {
    jstring out;
    (void) self;
    pthread_mutex_lock(&lock);
    out = text(env, running ? (peer_zone ? peer_zone : region) : NULL);
    pthread_mutex_unlock(&lock);
    return out;
}

FN(jstring, rsCarriers) { (void) self; return text(env, "[]"); }

FN(jstring, getRaceStatus) {
    char buf[512];
    (void) self;
    pthread_mutex_lock(&lock);
    snprintf(buf, sizeof buf, "{\"policy\":\"%.200s\",\"running\":%s}", policy ? policy : "", running ? "true" : "false");
    pthread_mutex_unlock(&lock);
    return text(env, buf);
}

/* Everything kept, as one JSON object (strings cut to 200 bytes; the config is reported by length). */
FN(jstring, runDiagnostics) {
    char buf[2048];
    (void) self;
    pthread_mutex_lock(&lock);
    snprintf(buf, sizeof buf,
        "{\"running\":%s,\"socks_port\":%d,\"region\":\"%.200s\",\"premium\":%s,\"client_id\":\"%.200s\","
        "\"config_bytes\":%zu,\"policy\":\"%.200s\",\"blocking\":%s,\"rate_limit_kbps\":%d,"
        "\"peer\":{\"enabled\":%s,\"app\":\"%.200s\",\"zone\":\"%.200s\",\"port\":%d,\"route\":\"%.200s:%d\","
        "\"tag\":\"%.200s\",\"cdn_allowed\":%s}}",
        running ? "true" : "false", running ? socks_port : 0, region ? region : "", premium ? "true" : "false",
        client_id ? client_id : "", config ? strlen(config) : 0, policy ? policy : "", blocking ? "true" : "false",
        rate_kbps, peer_enabled ? "true" : "false", peer_app ? peer_app : "", peer_zone ? peer_zone : "", peer_port,
        peer_host ? peer_host : "", peer_route_port, peer_tag ? peer_tag : "", cdn_allowed ? "true" : "false");
    pthread_mutex_unlock(&lock);
    return text(env, buf);
}
