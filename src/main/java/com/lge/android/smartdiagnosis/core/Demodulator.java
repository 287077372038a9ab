/*
 * Exposes a native signal-processing library to Java as static methods. The library is loaded once
 * when the class initializes. Each diag_ method passes its arguments to the native method of the
 * same name and returns that method's result unchanged. The arrays given to SetSoundBuffer and the
 * Copy methods are handed to native code, which sets the lengths they need. The FSK constants are
 * plain integer codes.
 */
package com.lge.android.smartdiagnosis.core;

public class Demodulator {
	public static final int FSK_BFSK = 1;
	public static final int FSK_QFSK = 2;
	public static final int FSK_QFSKVer3 =3;
	/**
	 * Same value as FSK_QFSKVer3, so a check against either constant matches both.
	 */
	public static final int FSK_66 = 3;
	public static final int FSK_69 = 5;
	public static final int FSK_INIT = 10;
	public static final int FSK_RESULT = 255;
	public static final int FSK_SENDRESULTACT = 300;
	public static final String TAG = Demodulator.class.getSimpleName();

	static {
		try {
			// Binds the native methods declared below to the library's code when the class is
			// first used.
			System.loadLibrary("SDSPlusCore");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds no state; every member is static, so no instance is needed to call them.
	 */
	public Demodulator() {

	}

	public static int diag_GetVersionMajor() {
		return GetVersionMajor();
	}

	public static int diag_GetVersionMinor() {
		return GetVersionMinor();
	}

	public static int diag_Initialize() {
		return Initialize();
	}

	public static int diag_SetSoundBuffer(short[] p, int size) {
		return SetSoundBuffer(p, size);
	}

	public static int diag_Execute() {
		return Execute();
	}

	public static int diag_GetFSKMode() {
		return GetFSKMode();
	}

	public static void diag_ResetFSKMode() {
		ResetFSKMode();
	}

	public static void diag_CopySoundBuffer(short[] p) {
		CopySoundBuffer(p);
	}

	public static int diag_CopyPreviewBuffer(int[] p) {
		return CopyPreviewBuffer(p);
	}

	public static void diag_CopyQFSKVer3RawBuffer(byte[] p) {
		CopyQFSKVer3RawBuffer(p);
	}
	
	public static void diag_CopyQFSKRawBuffer(byte[] p) {
		CopyQFSKRawBuffer(p);
	}

	public static void diag_CopyBFSKRawBuffer(byte[] p) {
		CopyBFSKRawBuffer(p);
	}

	public static void diag_Finalize() {
		Finalize();
	}

	/**
	 * The native declarations are public too, so calling them directly has the same effect as the
	 * diag_ wrappers.
	 */
	public static native int GetVersionMajor();

	public static native int GetVersionMinor();

	public static native int Initialize();

	public static native int SetSoundBuffer(short[] p, int size);

	public static native int Execute();

	public static native int GetFSKMode();

	public static native void ResetFSKMode();

	public static native void CopySoundBuffer(short[] p);

	public static native int CopyPreviewBuffer(int[] p);

	public static native void CopyQFSKVer3RawBuffer(byte[] p);
	
	public static native void CopyQFSKRawBuffer(byte[] p);

	public static native void CopyBFSKRawBuffer(byte[] p);

	public static native void Finalize();
}
