/*
 * STAND-IN for libredsocket_core, the native transport core behind
 * com.velvatro.android.RedSocketBridge, which cannot be had here. It has no transports of its own:
 * while running it serves a plain SOCKS5 proxy on its port that connects straight to the target, and
 * it keeps what it is given (region, premium, client id, peer settings, config, protocol filter,
 * blocking, rate limit, running, SOCKS port) and reports it back. It holds no keys: the config codes it
 * unseals are of its own plain format (see nativeUnsealConfig), and any other code answers "err:", as the
 * bridge does for any failure.
 * The build compiles it with gcc into target/native/libredsocket_core.so (see pom.xml).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>
#include <unistd.h>
#include <poll.h>
#include <netdb.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>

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

/* Base64 (standard or URL-safe alphabet, padding optional) of in into out; the length, or -1 for other text. */
static long unbase64(const char *in, char *out) {
    static const char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    unsigned long bits = 0;
    long n = 0;
    int count = 0;
    for (; *in && *in != '='; in++) {
        const char *at = strchr(alphabet, *in);
        int v = *in == '-' ? 62 : *in == '_' ? 63 : at ? (int) (at - alphabet) : -1;
        if (v < 0) return -1;
        bits = bits << 6 | (unsigned long) v;
        count += 6;
        if (count >= 8) { count -= 8; out[n++] = (char) (bits >> count & 0xff); }
    }
    out[n] = 0;
    return n;
}

/* The stand-in's config code: base64 of "<certificate digest>\n<config JSON>". It answers the JSON when the
 * digest part equals the digest it is given (not empty); anything else answers "err:". */
FN(jstring, nativeUnsealConfig, jstring sealed, jstring cert) {
    const char *code = (*env)->GetStringUTFChars(env, sealed, NULL), *digest = (*env)->GetStringUTFChars(env, cert, NULL);
    char *plain = malloc(strlen(code) + 1), *json;
    long n = unbase64(code, plain);
    jstring out;
    (void) self;
    json = n < 0 ? NULL : memchr(plain, '\n', (size_t) n);
    if (json && *digest && (size_t) (json - plain) == strlen(digest) && strncmp(plain, digest, strlen(digest)) == 0)
        out = text(env, json + 1);
    else
        out = text(env, n < 0 || !json ? "err:not-a-config-code" : "err:signed-for-another-app");
    free(plain);
    (*env)->ReleaseStringUTFChars(env, sealed, code);
    (*env)->ReleaseStringUTFChars(env, cert, digest);
    return out;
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

/* The SOCKS5 proxy the core serves while running (no auth, CONNECT to IPv4 or a host name): the app's own
 * requests go through it once connected. One thread per client relays both ways until either side closes. */
static int read_full(int fd, unsigned char *buf, size_t n) {
    size_t got = 0;
    while (got < n) { ssize_t r = read(fd, buf + got, n - got); if (r <= 0) return -1; got += (size_t) r; }
    return 0;
}

static void *socks_client(void *arg) {
    int client = (int) (intptr_t) arg, target = -1;
    unsigned char buf[4096], reply[10] = {5, 0, 0, 1, 0, 0, 0, 0, 0, 0};
    char host[256], service[8];
    struct addrinfo hints = {0}, *found = NULL;
    if (read_full(client, buf, 2) || buf[0] != 5 || read_full(client, buf + 2, buf[1])) goto done;
    if (write(client, "\x05\x00", 2) != 2 || read_full(client, buf, 4) || buf[1] != 1) goto done;
    if (buf[3] == 1) {
        if (read_full(client, buf + 4, 4)) goto done;
        snprintf(host, sizeof host, "%d.%d.%d.%d", buf[4], buf[5], buf[6], buf[7]);
    } else if (buf[3] == 3) {
        if (read_full(client, buf + 4, 1) || read_full(client, (unsigned char *) host, buf[4])) goto done;
        host[buf[4]] = 0;
    } else goto done;
    if (read_full(client, buf, 2)) goto done;
    snprintf(service, sizeof service, "%d", buf[0] << 8 | buf[1]);
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, service, &hints, &found) == 0) {
        target = socket(found->ai_family, SOCK_STREAM, 0);
        if (target >= 0 && connect(target, found->ai_addr, found->ai_addrlen) != 0) { close(target); target = -1; }
        freeaddrinfo(found);
    }
    reply[1] = target < 0 ? 5 : 0;
    if (write(client, reply, sizeof reply) != sizeof reply || target < 0) goto done;
    for (;;) {
        struct pollfd fds[2] = {{client, POLLIN, 0}, {target, POLLIN, 0}};
        if (poll(fds, 2, -1) <= 0) break;
        int from = fds[0].revents ? client : target, to = from == client ? target : client;
        ssize_t n = read(from, buf, sizeof buf);
        if (n <= 0 || write(to, buf, (size_t) n) != n) break;
    }
done:
    if (target >= 0) close(target);
    close(client);
    return NULL;
}

static void *socks_server(void *arg) {
    int server = (int) (intptr_t) arg;
    for (;;) {
        int client = accept(server, NULL, NULL);
        pthread_t thread;
        if (client < 0) continue;
        if (!running || pthread_create(&thread, NULL, socks_client, (void *) (intptr_t) client) != 0) { close(client); continue; }
        pthread_detach(thread);
    }
    return NULL;
}

/* Listens on 127.0.0.1:port once; the listener stays for the process and serves only while the core runs. */
static void serve_socks(int port) {
    static int listening;
    struct sockaddr_in addr = {0};
    int server, one = 1;
    pthread_t thread;
    if (listening == port) return;
    server = socket(AF_INET, SOCK_STREAM, 0);
    addr.sin_family = AF_INET;
    addr.sin_port = htons((unsigned short) port);
    addr.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
    setsockopt(server, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    if (bind(server, (struct sockaddr *) &addr, sizeof addr) != 0 || listen(server, 16) != 0
            || pthread_create(&thread, NULL, socks_server, (void *) (intptr_t) server) != 0) {
        close(server);
        return;
    }
    pthread_detach(thread);
    listening = port;
}

/* Marks the core running on the preferred port (1080 when none is given); answers that port as text. */
FN(jstring, start, jint preferred_port) {
    char port[16];
    (void) self;
    socks_port = preferred_port > 0 ? preferred_port : DEFAULT_SOCKS_PORT;
    running = 1;
    serve_socks(socks_port);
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
