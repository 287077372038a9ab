package com.lge.android.smartdiagnosis.core;

/**
 * Pure-Java stand-in for the appliance diagnosis core's frame parser. The real code and the real
 * frame layout cannot be had, so this class defines its own plain frame layout (the frames are
 * produced by the stand-in tone format of stubs/native/sdsplus_core.c):
 *
 * <pre>
 * Check byte: (0x55 + sum of all preceding frame bytes) &amp; 0xFF, stored in the last byte.
 * Product byte v: 0 = no product, v &lt; 100 = product 500 + v, v &gt;= 100 = product 900 + v.
 * QFSK, 6 bytes:     [product, code, course, opt2&lt;&lt;4 | opt3, opt4&lt;&lt;4 | counter, check]
 * QFSKVer3, 9 bytes: [product, code1, code2, code3, course, opt2, opt3, opt4&lt;&lt;4 | counter, check]
 * BFSK, 60 bytes:    byte 21 = Status_Info, byte 59 = check (see stubs/native/lglaundry.c)
 * </pre>
 */
public class SDSPlusCoreWM {
	private static boolean valid(byte[] raw, int len) {
		if (raw == null || len < 2 || raw.length < len) {
			return false;
		}
		int sum = 0x55;
		for (int i = 0; i < len - 1; i++) {
			sum += raw[i] & 0xFF;
		}
		return (sum & 0xFF) == (raw[len - 1] & 0xFF);
	}

	/**
	 * Writes the nonzero codes in order into logics (a single 0 when there is none), then -1,
	 * never past logics.length. Returns the product number, or -1 for a bad frame.
	 */
	public static int ExtractLogicsWm(byte[] raw, int len, int[] logics) {
		if ((len != 6 && len != 9) || !valid(raw, len)) {
			return -1;
		}
		int n = 0;
		for (int i = 1; i <= (len == 6 ? 1 : 3); i++) {
			if (raw[i] != 0 && n < logics.length) {
				logics[n++] = raw[i] & 0xFF;
			}
		}
		if (n == 0 && n < logics.length) {
			logics[n++] = 0;
		}
		if (n < logics.length) {
			logics[n] = -1;
		}
		int v = raw[0] & 0xFF;
		return v == 0 ? 0 : v < 100 ? 500 + v : 900 + v;
	}

	public static int ExtractLogics(byte[] raw, int len, int[] logics) {
		return ExtractLogicsWm(raw, len, logics);
	}

	/**
	 * Returns the named field of a 6- or 9-byte frame, or Status_Info of a 60-byte frame; -1 for
	 * a bad frame or an unknown name.
	 */
	public static int GetParameterWm(byte[] raw, int len, String name) {
		if (name == null || !valid(raw, len)) {
			return -1;
		}
		if (len == 60) {
			return name.equals("Status_Info") ? raw[21] & 0xFF : -1;
		}
		if (len != 6 && len != 9) {
			return -1;
		}
		int course, opt2, opt3, last;
		if (len == 6) {
			course = raw[2] & 0xFF;
			opt2 = (raw[3] & 0xFF) >> 4;
			opt3 = raw[3] & 0x0F;
			last = raw[4] & 0xFF;
		} else {
			course = raw[4] & 0xFF;
			opt2 = raw[5] & 0xFF;
			opt3 = raw[6] & 0xFF;
			last = raw[7] & 0xFF;
		}
		switch (name) {
		case "Course":
			return course;
		case "Wash_Rinse_Temperature":
		case "Wash_Temperature":
		case "Op Wash Temp":
		case "Dryer Level":
		case "Option_Half":
			return opt2;
		case "Spin_Speed":
		case "Spin_Time":
		case "Temp.Control":
			return opt3;
		case "Rinse_counter":
			return last >> 4;
		case "Operation_Counter":
			return last & 0x0F;
		default:
			return -1;
		}
	}
}
