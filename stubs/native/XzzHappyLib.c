/* Stand-in for the native XzzHappyLib behind com.solbenor.xzzlibrary.XzzUrlUtils. It decodes nothing
 * and holds no address: both functions return the setting XZZ_URL (an environment variable) that
 * points at the school server stand-in on this machine, or "" when it is not set. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env) {
    const char *url = getenv("XZZ_URL");
    return (*env)->NewStringUTF(env, url ? url : "");
}

JNIEXPORT jstring JNICALL Java_com_solbenor_xzzlibrary_XzzUrlUtils_getUrl(JNIEnv *env, jobject self, jint type) {
    return setting(env);
}

JNIEXPORT jstring JNICALL Java_com_solbenor_xzzlibrary_XzzUrlUtils_getUploadUrl(JNIEnv *env, jobject self) {
    return setting(env);
}
