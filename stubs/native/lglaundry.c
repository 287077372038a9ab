/*
 * Stand-in for liblglaundry.so, the app's native result library behind
 * com.lg.apps.lglaundry.SmartDiagnosis. The real library and the real frame
 * layout cannot be had, so this file defines its own plain frame layout,
 * documented here. Only getResultNum() is provided; the other natives of
 * that class are never called.
 *
 * BFSK frame, 60 bytes (passed as int[60] of values 0..255):
 *   byte 0       appliance option (0 front loader, 1 top loader, 2 dryer,
 *                4 dishwasher, 7 styler)
 *   bytes 1..10  ten result codes (0 = empty slot)
 *   bytes 11..20 ten parameters
 *   byte 21      Status_Info
 *   bytes 22..58 0
 *   byte 59      check byte = (0x55 + sum of bytes 0..58) & 0xFF
 */
#include <jni.h>

/*
 * Copies the codes into contentsNumbers[0..9] and the parameters into
 * parameters[0..9] and returns the option byte. Returns -1, leaving both
 * arrays untouched, when rawData is shorter than 60 or the check byte is wrong.
 */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_getResultNum(JNIEnv *env,
		jclass cls, jintArray rawData, jintArray contentsNumbers, jintArray parameters) {
	jint raw[60];
	int sum = 0x55;
	if (rawData == NULL || (*env)->GetArrayLength(env, rawData) < 60)
		return -1;
	(*env)->GetIntArrayRegion(env, rawData, 0, 60, raw);
	for (int i = 0; i < 59; i++)
		sum += raw[i] & 0xFF;
	if ((sum & 0xFF) != (raw[59] & 0xFF))
		return -1;
	if (contentsNumbers != NULL) {
		int n = (*env)->GetArrayLength(env, contentsNumbers);
		(*env)->SetIntArrayRegion(env, contentsNumbers, 0, n < 10 ? n : 10, raw + 1);
	}
	if (parameters != NULL) {
		int n = (*env)->GetArrayLength(env, parameters);
		(*env)->SetIntArrayRegion(env, parameters, 0, n < 10 ? n : 10, raw + 11);
	}
	return raw[0] & 0xFF;
}
