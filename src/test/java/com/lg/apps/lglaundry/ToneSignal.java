/*
 * Builds diagnosis frames in the three signal formats and turns them into audio samples. Each
 * frame builder fills its fixed byte layout and hands it to seal, which writes the checksum into
 * the last byte. bfsk, qfsk and qfskVer3 then pass the frame to signal with their own marker
 * frequency and number of bits per symbol.
 */
package com.lg.apps.lglaundry;

/**
 * Test helper: builds frames and synthesizes them as 16-bit PCM at 8000 Hz in the stand-in tone
 * format of stubs/native/sdsplus_core.c (8 preamble symbols of the marker tone, then the data;
 * 80 samples per symbol), with 0.5 s of silence before and after.
 */
public class ToneSignal {
	public static short[] bfsk(byte[] frame60) {
		return signal(3000, frame60, 1);
	}

	public static short[] qfsk(byte[] frame6) {
		return signal(3250, frame6, 2);
	}

	public static short[] qfskVer3(byte[] frame9) {
		return signal(3500, frame9, 2);
	}

	/**
	 * Byte 0 holds the option, bytes 1 to 10 the codes and bytes 11 to 20 the parameters; extra
	 * entries are dropped and unused bytes stay 0.
	 */
	public static byte[] bfskFrame(int option, int[] codes, int[] params) {
		byte[] f = new byte[60];
		f[0] = (byte) option;
		for (int i = 0; i < codes.length && i < 10; i++) {
			f[1 + i] = (byte) codes[i];
		}
		for (int i = 0; i < params.length && i < 10; i++) {
			f[11 + i] = (byte) params[i];
		}
		return seal(f);
	}

	public static byte[] qfskFrame(int productNum, int code, int course, int opt2, int opt3, int opt4, int counter) {
		// opt2 and opt3 share one byte as its high and low nibble, as do opt4 and the counter, so
		// each value must fit in four bits.
		return seal(new byte[] { product(productNum), (byte) code, (byte) course, (byte) (opt2 << 4 | opt3),
				(byte) (opt4 << 4 | counter), 0 });
	}

	public static byte[] ver3Frame(int productNum, int[] codes, int course, int opt2, int opt3, int opt4, int counter) {
		byte[] f = { product(productNum), 0, 0, 0, (byte) course, (byte) opt2, (byte) opt3, (byte) (opt4 << 4 | counter), 0 };
		for (int i = 0; i < codes.length && i < 3; i++) {
			f[1 + i] = (byte) codes[i];
		}
		return seal(f);
	}

	private static byte product(int productNum) {
		// Maps the product number to a single byte: 515 gives 15, 1033 gives 133, and 0 stays 0.
		return (byte) (productNum == 0 ? 0 : productNum >= 1000 ? productNum - 900 : productNum - 500);
	}

	private static byte[] seal(byte[] f) {
		// The checksum is 0x55 plus every byte except the last, kept to its low 8 bits.
		int sum = 0x55;
		for (int i = 0; i < f.length - 1; i++) {
			sum += f[i] & 0xFF;
		}
		f[f.length - 1] = (byte) sum;
		return f;
	}

	private static short[] signal(double marker, byte[] frame, int bits) {
		// Two bits per symbol give 4 symbols per byte and one bit gives 8; n adds the 8 preamble
		// symbols on top.
		int perByte = 8 / bits, gap = 4000, n = 8 + frame.length * perByte;
		short[] out = new short[gap + n * 80 + gap];
		double phase = 0;
		for (int i = 0; i < n; i++) {
			double f = marker;
			if (i >= 8) {
				int k = i - 8;
				// Extracts this symbol's bits from its byte, most significant first: with two
				// bits, 0xB4 yields 2, 3, 1, 0.
				int v = (frame[k / perByte] & 0xFF) >> (8 - bits * (k % perByte + 1)) & ((1 << bits) - 1);
				// One bit maps to 1000 or 2000 Hz; two bits map to 1000, 1500, 2000 or 2500 Hz.
				f = bits == 1 ? 1000 + 1000 * v : 1000 + 500 * v;
			}
			for (int j = 0; j < 80; j++) {
				out[gap + i * 80 + j] = (short) Math.round(10000 * Math.sin(phase));
				// The phase carries over between symbols, so a change of frequency leaves no jump
				// in the wave.
				phase += 2 * Math.PI * f / 8000;
			}
		}
		return out;
	}
}
