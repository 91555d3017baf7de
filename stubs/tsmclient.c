/*
 * Stand-in for the TSM client library (libtsmclient), the native part of the TSM system that a
 * device with TSM provides and that can't be had here. It serves VelronexMobile's native methods.
 *
 * It does the secret store's work for real, in memory for the life of the process: per
 * application ID it keeps the installed friendly name and icon and the stored secret, and gives
 * the secret back byte for byte. The fingerprint sensor and the server that runs TSM scripts are
 * not rebuilt: a script or a map request is shown on standard error and answered eAM_STATUS_OK.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* AM_STATUS codes, as in AM_STATUS.java */
#define eAM_STATUS_OK                    0
#define eAM_STATUS_NO_STORED_CREDENTIAL  2
#define eAM_STATUS_INVALID_PARAMETER     4
#define eAM_STATUS_CREDENTIAL_TOO_LARGE  5
#define eAM_STATUS_INVALID_APP_CONTEXT  10

/* as in AMClient.java and Icon.java */
#define AM_MAX_CREDENTIAL_SIZE    4096
#define AM_MAX_FRIENDLY_NAME_SIZE   32
#define ICON_SIZE                 1024

typedef struct App {
    char *appId;
    char friendlyName[AM_MAX_FRIENDLY_NAME_SIZE];
    jbyte icon[ICON_SIZE];
    int hasSecret;
    jsize secretLength;
    jbyte secret[AM_MAX_CREDENTIAL_SIZE];
    struct App *next;
} App;

static App *apps = NULL;

/* The application kept under the given ID, made on first use; NULL for a NULL ID. */
static App *findApp(JNIEnv *env, jstring jAppId)
{
    if (jAppId == NULL) return NULL;
    const char *appId = (*env)->GetStringUTFChars(env, jAppId, NULL);
    App *app = apps;
    while (app != NULL && strcmp(app->appId, appId) != 0) app = app->next;
    if (app == NULL) {
        app = calloc(1, sizeof(App));
        app->appId = strdup(appId);
        app->next = apps;
        apps = app;
    }
    (*env)->ReleaseStringUTFChars(env, jAppId, appId);
    return app;
}

JNIEXPORT jint JNICALL Java_com_velronex_tsm_VelronexMobile_nativeInstallApplication(
    JNIEnv *env, jobject self, jstring jAppId, jbyteArray icon, jstring jName)
{
    if (jName == NULL) return eAM_STATUS_INVALID_PARAMETER;
    jsize nameLength = (*env)->GetStringUTFLength(env, jName);
    if (nameLength >= AM_MAX_FRIENDLY_NAME_SIZE) return eAM_STATUS_INVALID_PARAMETER;
    App *app = findApp(env, jAppId);
    if (app == NULL) return eAM_STATUS_INVALID_APP_CONTEXT;

    const char *name = (*env)->GetStringUTFChars(env, jName, NULL);
    memcpy(app->friendlyName, name, nameLength + 1);
    (*env)->ReleaseStringUTFChars(env, jName, name);
    jsize iconLength = (*env)->GetArrayLength(env, icon);
    memset(app->icon, 0, ICON_SIZE);
    (*env)->GetByteArrayRegion(env, icon, 0, iconLength < ICON_SIZE ? iconLength : ICON_SIZE, app->icon);
    fprintf(stderr, "TSM client stand-in: installed '%s' as %s\n", app->friendlyName, app->appId);
    return eAM_STATUS_OK;
}

JNIEXPORT jint JNICALL Java_com_velronex_tsm_VelronexMobile_nativeStoreSecret(
    JNIEnv *env, jobject self, jstring jAppId, jbyteArray data, jint length)
{
    if (length > AM_MAX_CREDENTIAL_SIZE) return eAM_STATUS_CREDENTIAL_TOO_LARGE;
    if (data == NULL || length < 0 || length > (*env)->GetArrayLength(env, data))
        return eAM_STATUS_INVALID_PARAMETER;
    App *app = findApp(env, jAppId);
    if (app == NULL) return eAM_STATUS_INVALID_APP_CONTEXT;

    (*env)->GetByteArrayRegion(env, data, 0, length, app->secret);
    app->secretLength = length;
    app->hasSecret = 1;
    return eAM_STATUS_OK;
}

JNIEXPORT jint JNICALL Java_com_velronex_tsm_VelronexMobile_nativeGetSecret(
    JNIEnv *env, jobject self, jstring jAppId, jobject credential)
{
    App *app = findApp(env, jAppId);
    if (app == NULL) return eAM_STATUS_INVALID_APP_CONTEXT;
    if (!app->hasSecret) return eAM_STATUS_NO_STORED_CREDENTIAL;

    jclass cls = (*env)->GetObjectClass(env, credential);
    jbyteArray data = (*env)->GetObjectField(env, credential, (*env)->GetFieldID(env, cls, "aucData", "[B"));
    if (data == NULL || (*env)->GetArrayLength(env, data) < app->secretLength)
        return eAM_STATUS_INVALID_PARAMETER;
    (*env)->SetByteArrayRegion(env, data, 0, app->secretLength, app->secret);
    (*env)->SetIntField(env, credential, (*env)->GetFieldID(env, cls, "aucData_length", "I"), app->secretLength);
    return eAM_STATUS_OK;
}

JNIEXPORT jint JNICALL Java_com_velronex_tsm_VelronexMobile_AMCallInternalApp(
    JNIEnv *env, jobject self, jint appId, jbyteArray script, jint length, jobject context)
{
    if (script == NULL || length <= 0 || length > (*env)->GetArrayLength(env, script))
        return eAM_STATUS_INVALID_PARAMETER;
    jbyte *bytes = (*env)->GetByteArrayElements(env, script, NULL);
    fprintf(stderr, "TSM client stand-in: app %d received script (%d bytes): %.*s\n",
            (int)appId, (int)length, (int)length, (const char *)bytes);
    (*env)->ReleaseByteArrayElements(env, script, bytes, JNI_ABORT);
    return eAM_STATUS_OK;
}

JNIEXPORT jint JNICALL Java_com_velronex_tsm_VelronexMobile_AMApplication_1LAP_1Get_1Map(
    JNIEnv *env, jobject self)
{
    fprintf(stderr, "TSM client stand-in: LAP received a sensor map request\n");
    return eAM_STATUS_OK;
}
