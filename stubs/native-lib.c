/*
 * Stand-in for the app's native library native-lib, whose strings hide the server's addresses.
 * Each answer has the shape DashboardFragment splits: two placeholder parts for Base.decode,
 * then (for data and safeLogout) the request path that the stand-in server serves.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_alderen_topup_fragments_DashboardFragment_data(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "stub:stub:/api/dashboard");
}

JNIEXPORT jstring JNICALL Java_com_alderen_topup_fragments_DashboardFragment_safeLogout(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "stub:stub:/api/logout");
}

JNIEXPORT jstring JNICALL Java_com_alderen_topup_fragments_DashboardFragment_icon(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "stub:stub");
}
