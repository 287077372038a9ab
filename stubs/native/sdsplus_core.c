/*
 * Stand-in for libSDSPlusCore.so, the appliance diagnosis core behind
 * com.lge.android.smartdiagnosis.core.Demodulator. The real library and the
 * real tone format cannot be had, so this file defines its own plain tone
 * format, documented here, and decodes it.
 *
 * Tone format
 * - 8000 Hz mono 16-bit samples, fed in chunks of any size by SetSoundBuffer()
 *   followed by Execute(). Up to 40 s (320000 samples) are kept; later samples
 *   are dropped. Initialize() clears everything and sets the mode to -1.
 * - One symbol is 80 samples (10 ms) of a single tone.
 * - A frame starts with a preamble of 8 symbols of a marker tone that gives
 *   the mode, followed directly by the data symbols:
 *     3000 Hz  BFSK      mode 1, 60 bytes, 8 symbols per byte
 *     3250 Hz  QFSK      mode 2,  6 bytes, 4 symbols per byte
 *     3500 Hz  QFSKVer3  mode 3,  9 bytes, 4 symbols per byte
 * - BFSK: 1000 Hz = bit 0, 2000 Hz = bit 1, most significant bit first.
 *   QFSK and QFSKVer3: 1000/1500/2000/2500 Hz = 2-bit values 0..3, most
 *   significant pair first.
 * - The frame bytes are passed on as they are; the check byte is not tested
 *   here (the next stage does that).
 *
 * Decoder (run incrementally by Execute, each sample is looked at a bounded
 * number of times):
 * 1. Search: every 40 samples, a 160-sample window is tested; if it is not
 *    silent and one marker tone holds more than half of its energy
 *    (Goertzel), a preamble candidate is found.
 * 2. Align: the preamble start is the offset, within one preamble length
 *    around the hit, where the marker's 640-sample DFT magnitude peaks. The
 *    whole preamble must again be mostly marker tone.
 * 3. Data: once all data symbols are in the buffer, each symbol is decoded as
 *    the strongest candidate tone over its middle 48 samples. A silent symbol
 *    or one without a dominant tone rejects the frame. On success the mode
 *    becomes 1/2/3 and the bytes are kept for Copy*RawBuffer().
 */
#include <jni.h>
#include <math.h>
#include <string.h>

#define RATE 8000.0
#define PI 3.14159265358979323846
#define MAXS 320000	/* 40 s */
#define SYM 80		/* samples per symbol */
#define PRE (8 * SYM)	/* preamble length */
#define WIN 160		/* search window */
#define STEP 40		/* search step */
#define MARGIN 16	/* symbol samples skipped at each side */
#define MID (SYM - 2 * MARGIN)
#define MIN_RMS 20.0	/* below this a window counts as silence */

enum { SEARCH, ALIGN, DATA };

static const double marker[4] = { 0, 3000, 3250, 3500 };
static const int nbytes[4] = { 0, 60, 6, 9 };

static short buf[MAXS];
static int count;	/* samples in buf */
static int mode = -1;
static int state, pos, cand, start;	/* decoder state */
static unsigned char raw[4][60];	/* last frame of each mode */

static void reset(void) {
	count = 0;
	mode = -1;
	state = SEARCH;
	pos = cand = start = 0;
	memset(raw, 0, sizeof raw);
}

static double energy(int at, int n) {
	double e = 0;
	for (int i = at; i < at + n; i++)
		e += (double)buf[i] * buf[i];
	return e;
}

/* Goertzel power of tone f over buf[at..at+n), scaled so a pure tone at f
 * gives the same value as energy(at, n) */
static double tone(int at, int n, double f) {
	double c = 2 * cos(2 * PI * f / RATE), s1 = 0, s2 = 0;
	for (int i = at; i < at + n; i++) {
		double s0 = buf[i] + c * s1 - s2;
		s2 = s1;
		s1 = s0;
	}
	return (s1 * s1 + s2 * s2 - c * s1 * s2) * 2 / n;
}

/* 1..3 when the window is not silent and a marker tone dominates, else 0 */
static int marker_at(int at, int n) {
	double e = energy(at, n);
	if (e < n * MIN_RMS * MIN_RMS)
		return 0;
	for (int m = 1; m <= 3; m++)
		if (tone(at, n, marker[m]) > 0.5 * e)
			return m;
	return 0;
}

/* the s in [lo, hi] where |DFT of buf[s..s+PRE) at f| is largest (sliding) */
static int align(int lo, int hi, double f) {
	double w = 2 * PI * f / RATE, re = 0, im = 0, best = -1;
	int bs = lo;
	for (int n = lo; n < lo + PRE; n++) {
		re += buf[n] * cos(w * n);
		im -= buf[n] * sin(w * n);
	}
	for (int s = lo; ; s++) {
		double m = re * re + im * im;
		if (m > best) {
			best = m;
			bs = s;
		}
		if (s == hi)
			break;
		re += buf[s + PRE] * cos(w * (s + PRE)) - buf[s] * cos(w * s);
		im -= buf[s + PRE] * sin(w * (s + PRE)) - buf[s] * sin(w * s);
	}
	return bs;
}

/* decodes the data symbols of mode m starting at sample at; 0 on failure */
static int demod(int at, int m, unsigned char *out) {
	int bits = m == 1 ? 1 : 2, nsym = nbytes[m] * 8 / bits;
	memset(out, 0, 60);
	for (int i = 0; i < nsym; i++) {
		int a = at + i * SYM + MARGIN, v = 0;
		double e = energy(a, MID), bp = -1;
		if (e < MID * MIN_RMS * MIN_RMS)
			return 0;
		for (int t = 0; t < (1 << bits); t++) {
			double p = tone(a, MID, bits == 1 ? 1000 + 1000 * t : 1000 + 500 * t);
			if (p > bp) {
				bp = p;
				v = t;
			}
		}
		if (bp < 0.5 * e)
			return 0;
		out[i * bits / 8] = (unsigned char)(out[i * bits / 8] << bits | v);
	}
	return 1;
}

static void run(void) {
	unsigned char out[60];
	for (;;) {
		if (state == SEARCH) {
			if (pos + WIN > count)
				return;
			cand = marker_at(pos, WIN);
			if (cand)
				state = ALIGN;
			else
				pos += STEP;
		} else if (state == ALIGN) {
			if (pos + WIN + PRE > count)
				return;
			start = align(pos > PRE ? pos - PRE : 0, pos + WIN, marker[cand]);
			if (marker_at(start, PRE) == cand) {
				state = DATA;
			} else {
				state = SEARCH;
				pos += STEP;
			}
		} else {
			int end = start + PRE + nbytes[cand] * 8 * SYM / (cand == 1 ? 1 : 2);
			if (end > count)
				return;
			if (demod(start + PRE, cand, out)) {
				memcpy(raw[cand], out, nbytes[cand]);
				mode = cand;
				pos = end;
			} else {
				/* skip this preamble; always move on, even on a long steady tone */
				pos = (start + PRE > pos ? start + PRE : pos) + STEP;
			}
			state = SEARCH;
		}
	}
}

static void copy_raw(JNIEnv *env, jbyteArray p, int m) {
	if (p == NULL)
		return;
	int n = (*env)->GetArrayLength(env, p);
	if (n > nbytes[m])
		n = nbytes[m];
	(*env)->SetByteArrayRegion(env, p, 0, n, (const jbyte *)raw[m]);
}

#define FN(name) JNICALL Java_com_lge_android_smartdiagnosis_core_Demodulator_##name

JNIEXPORT jint FN(GetVersionMajor)(JNIEnv *env, jclass cls) {
	return 1;
}

JNIEXPORT jint FN(GetVersionMinor)(JNIEnv *env, jclass cls) {
	return 0;
}

JNIEXPORT jint FN(Initialize)(JNIEnv *env, jclass cls) {
	reset();
	return 0;
}

/* appends up to size samples of p; returns how many were kept */
JNIEXPORT jint FN(SetSoundBuffer)(JNIEnv *env, jclass cls, jshortArray p, jint size) {
	if (p == NULL || size <= 0)
		return 0;
	int n = (*env)->GetArrayLength(env, p);
	if (n > size)
		n = size;
	if (n > MAXS - count)
		n = MAXS - count;
	(*env)->GetShortArrayRegion(env, p, 0, n, buf + count);
	count += n;
	return n;
}

JNIEXPORT jint FN(Execute)(JNIEnv *env, jclass cls) {
	run();
	return mode;
}

JNIEXPORT jint FN(GetFSKMode)(JNIEnv *env, jclass cls) {
	return mode;
}

JNIEXPORT void FN(ResetFSKMode)(JNIEnv *env, jclass cls) {
	mode = -1;
}

JNIEXPORT void FN(CopySoundBuffer)(JNIEnv *env, jclass cls, jshortArray p) {
	if (p == NULL)
		return;
	int n = (*env)->GetArrayLength(env, p);
	if (n > count)
		n = count;
	(*env)->SetShortArrayRegion(env, p, 0, n, buf);
}

/* peak absolute values of 8-sample groups of the most recent samples */
JNIEXPORT jint FN(CopyPreviewBuffer)(JNIEnv *env, jclass cls, jintArray p) {
	if (p == NULL)
		return 0;
	int c = count, n = (*env)->GetArrayLength(env, p);
	if (n > 250)
		n = 250;
	if (n > c / 8)
		n = c / 8;
	jint v[250];
	for (int i = 0; i < n; i++) {
		int at = c - (n - i) * 8, peak = 0;
		for (int j = at; j < at + 8; j++) {
			int a = buf[j] < 0 ? -buf[j] : buf[j];
			if (a > peak)
				peak = a;
		}
		v[i] = peak;
	}
	(*env)->SetIntArrayRegion(env, p, 0, n, v);
	return n;
}

JNIEXPORT void FN(CopyQFSKVer3RawBuffer)(JNIEnv *env, jclass cls, jbyteArray p) {
	copy_raw(env, p, 3);
}

JNIEXPORT void FN(CopyQFSKRawBuffer)(JNIEnv *env, jclass cls, jbyteArray p) {
	copy_raw(env, p, 2);
}

JNIEXPORT void FN(CopyBFSKRawBuffer)(JNIEnv *env, jclass cls, jbyteArray p) {
	copy_raw(env, p, 1);
}

JNIEXPORT void FN(Finalize)(JNIEnv *env, jclass cls) {
	reset();
}
