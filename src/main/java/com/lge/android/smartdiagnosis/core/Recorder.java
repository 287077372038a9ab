/*
 * Records mono 16-bit PCM from the microphone at 8000 samples per second on its own thread. Each
 * completely filled block of 800 samples, 100 ms of sound, goes to a callback. startRecord sets
 * the running flag and starts the thread. stopRecord clears the flag, and the loop then ends,
 * stopping and releasing the recorder. The callback must be set before startRecord: the loop calls
 * it without a null check, and the resulting exception ends recording. While the recorder fails to
 * initialize, the loop rebuilds it every 100 ms with a larger buffer.
 */
package com.lge.android.smartdiagnosis.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lg.apps.lglaundrydiagnosis.global.DebugLog;

import java.nio.ShortBuffer;

public class Recorder extends Thread {
	public static final String TAG = Recorder.class.getSimpleName();

	private static final int FREQUENCY = 8000;
	private static final int CHANNEL = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	private static final int ERROR_MSG = -1;

	/**
	 * Buffer size in bytes for AudioRecord, starting at 8000 and raised by run after each failed
	 * initialization.
	 */
	private volatile int BUFFSIZE = 0;
	private volatile boolean mIsRunning = false;
	private onBufferCb mCallback;

	private ShortBuffer mDataBuffer; 

	AudioRecord audioRecord = null;


	Context mContext = null;

	public Recorder(Context context) {
		mContext = context;
		mIsRunning = false;

		BUFFSIZE = FREQUENCY;

		// 8000 / 10 = 800 shorts per read, which at 8000 Hz is 100 ms.
		mDataBuffer = ShortBuffer.allocate(BUFFSIZE/10); 

		DebugLog.logD(TAG, "Recorder = " + BUFFSIZE);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
	}

	public void setBufferCb(onBufferCb callback, int returnType) {
		mCallback = callback; 
	}

	public void startRecord() {
		mIsRunning = true;
		// Thread.start may run only once, so a stopped Recorder cannot be started again; a new one
		// is needed.
		this.start();
	}

	public void stopRecord() {
		// Takes effect only after the current read returns; the recording thread then releases the
		// recorder itself.
		mIsRunning = false;
	}

	@Override
	public void run() {
		while (mIsRunning) {
			if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
				if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					audioRecord.startRecording();
				} else {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				try {
					mDataBuffer.clear();
					// The callback gets the same backing array each time, and the next read
					// overwrites it, so only a full read is handed on. peakValue is always 0.
					if (audioRecord.read(mDataBuffer.array(), 0, mDataBuffer.array().length) == mDataBuffer.array().length)
						mCallback.onBuffer(mDataBuffer.array(), 0);

				} catch (Exception e) {

					DebugLog.logW(TAG, "ERROR : " + e.getMessage());
					mIsRunning = false;
				}
			} else {
				// Not initialized: retry with a larger buffer
				try {
					Thread.sleep(100);
					// The byte size grows 8000, 16000, 24000 and so on, one step per retry, with
					// no upper limit.
					BUFFSIZE += FREQUENCY;
					audioRecord.release();
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
							FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		if (audioRecord != null) {
			// stop() throws on a recorder that never initialized.
			if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
				audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
			DebugLog.logD(TAG, "audiorecord stop!!!");
		}
	}

	public interface onBufferCb {
		/**
		 * Runs on the recording thread, not on the thread that called startRecord.
		 */
		public void onBuffer(short[] dBufCurr, int peakValue);
	}
}
