/*
 * Exchanges JSON commands and replies with a washer over a plain or SSL socket. Each message is
 * framed as a 4-byte big-endian length followed by the JSON bytes. soketConnect opens the socket
 * and, through connectInitial, sends a device-state request and waits for its reply; a ReturnCode
 * of "0000" sets mSuccessDevState, which isConnection and threadStart test. Commands go out
 * through sendDataToNetwork, which builds the text with toJSONString, tags it with a random CmdWId
 * and records that id with its command code in mMap. ReciveThread then reads frames in a loop and
 * hands each payload to sendJSONDataToActivityByBroadcast, which looks the CmdWId up in mMap and
 * broadcasts ACTION_RECEIVE. setJsonService or the two-argument constructor must supply the entity
 * and user ID first, because building headers and connecting both read them.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.Md5Encrypt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.UUID;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class JsonService extends Activity {
	public static final String TAG = JsonService.class.getSimpleName();
	public static final String LOG_TAG = "JsonService";
	/**
	 * Gates only the logD, logI, logE and logW helpers. The System.out prints in the header
	 * converters and the direct Log.d and DebugLog calls run regardless of it.
	 */
	public static boolean DEBUG = true;

	/**
	 * Raised by delaySession each time it finds the socket connected, before the session message
	 * is sent, so it counts attempts even when sendDataToNetwork writes nothing.
	 */
	public int mDelaySeesionSendCount = 0;
	public boolean mfReceivResponse = true;

	protected Handler mActivityHandler = null;
	protected final int NETWORK_RESPONSE_TIMEOUT = 30000;
	protected final int ACCESS_UI = 100;
	protected final int ADAPT_UI = 101;
	protected final int DIAGNO_UI = 102;
	protected final int INTRO_UI = 103;
	protected int mWhatKindOfUI = ACCESS_UI;

	public static final String JASON_HEADER = "Header";
	public static final String JASON_BODY = "Body";
	public static final String HEADER_JSESSIONID = "JSESSIONID";
	public static final String HEADER_USERID = "x-lgedm-userId";
	public static final String HEADER_DEVICETYPE = "x-lgedm-deviceType";
	public static final String HEADER_DEVICEID = "x-lgedm-deviceId";
	public static final String HEADER_LGEDM_KEY = "x-lgedm-key";
	public static final String BODY_CMDWID = "CmdWId";
	public static final String BODY_CMD = "Cmd";
	public static final String BODY_CMDOPT = "CmdOpt";
	public static final String BODY_VALUE = "Value";
	public static final String BODY_CMDOPT_OPERATION = "Operation";
	public static final String BODY_VALUE_START = "Start";
	public static final String BODY_VALUE_STOP = "Stop";
	public static final String BODY_FORMAT = "Format";
	public static final String BODY_FORMAT_B64 = "B64";
	public static final String BODY_DATA = "Data";
	public static final String BODY_RETURNCODE = "ReturnCode";
	/** The broadcast of each reply: the frame in BODY_DATA, its command (by CmdWId) in BODY_CMD. */
	public static final String ACTION_RECEIVE = "com.lg.apps.lglaundrydiagnosis.global.JSON_RECEIVE";

	public static final String BODY_CMDOPT_POWER = "Power";
	public static final String BODY_CMDOPT_WRINKLECARE = "WrinkleCare";
	public static final String BODY_CMDOPT_RESERVATION = "Reservation";
	public static final String BODY_CMDOPT_RESERVTIME = "ReservTime";
	public static final String BODY_CMDOPT_STOP = "Stop";
	public static final String BODY_CMDOPT_START = "Start";
	public static final String BODY_CMD_SESSION = "Session";
	public static final String BODY_CMD_CONTROL = "Control";
	public static final String BODY_CMD_DEVSTATE = "DevState";
	public static final String BODY_CMD_DIAG = "Diag";
	public static final String BODY_CMD_MON = "Mon";

	/**
	 * Command codes given to sendDataToNetwork and toJSONString. mMap stores one per CmdWId and
	 * the broadcast carries it in BODY_CMD. No code is 0, which is what getCmdByCommandWorkId
	 * returns for an id it does not know.
	 */
	public static final int CMD_FOR_LISTENER = 1;
	public static final int CMD_CONTROL = 2;
	public static final int CMD_DIAG = 3;
	public static final int CMD_MON_START = 4;
	public static final int CMD_MON_STOP = 5;
	public static final int CMD_DEVSTATE = 6;
	public static final int CMD_POWER_OFF = 7;
	public static final int CMD_WRINKLE_ON = 8;
	public static final int CMD_RESERVTIME = 9;
	public static final int CMD_RESERVATION = 10;
	public static final int CMD_POWER_ON = 11;
	public static final int CMD_START = 12;
	public static final int CMD_SESSION = 13;
	public static final int CMD_PAUSE = 14;
	public String returnCode;
	/**
	 * Message code that mHandler answers by broadcasting the payload last stored in bJSON.
	 */
	public static final int BROADCAST_ACTIVITY = 900;
	public static final int HANDLER_MSG_NETWORK_RESPONSE_CHECK = 901;
	Intent intent;
	int strWmoption1;
	/**
	 * Each instance keeps the streams of its own socket, so SessionKeep and a screen's link do not
	 * write to, or close, each other's.
	 */
	public OutputStream nOS = null;
	public BufferedOutputStream nBOS = null;
	public InputStream nIS = null;
	public BufferedInputStream nBIS = null;
	public Socket nSocket = null; // 네트워크 Socket
	private SSLSocketFactory factory = null;// SSL
	public boolean mSuccessDevState = false;
	/**
	 * Size of each frame buffer. Because readFrame reads a frame whole into this many bytes, a
	 * frame may carry at most 5836 payload bytes after its 4-byte header.
	 */
	final int BUF_SIZE = 5840;
	/**
	 * Sent as the x-lgedm-userId header. The no-argument constructor leaves it null until
	 * setJsonService, and org.json then drops that key from the header.
	 */
	private String USER_ID = null;
	/**
	 * Maps each outgoing CmdWId to its command code, so a reply that echoes the CmdWId can be
	 * matched to the command that caused it. Access goes through the synchronized add, get and
	 * remove methods, since the receive thread reads it while callers add to it.
	 */
	private HashMap<String, Integer> mMap = null;

	/**
	 * Supplies the session ID and device fields for each header, and the TCP host, port and SSL
	 * flag for soketConnect. It must be set before either is used, or both fail on a null entity.
	 */
	DmEntity mEntity = null;
	JSONObject mSendData = new JSONObject();
	Md5Encrypt base64 = new Md5Encrypt();

	public String getRetCode() {
		return mRetCode;
	}

	/**
	 * Holds the ReturnCode of the last device-state reply in connectInitial that was not "0000".
	 * It is null when that reply could not be parsed.
	 */
	String mRetCode;
	JSONObject mReciveData;
	ReciveThread mRecvieThread;

	public JsonService() {
		mMap = new HashMap<String, Integer>();
	}

	public JsonService(DmEntity entity, String userID) {
		mEntity = entity;
		USER_ID = userID;
		mMap = new HashMap<String, Integer>();
	}

	public void setJsonService(DmEntity entity, String userID) {
		mEntity = entity;
		USER_ID = userID;
	}

	/**
	 * Each helper writes under the single LOG_TAG, folding the caller's tag into the message as
	 * "tag >>> log".
	 */
	public static final void logD(String tag, String log) {
		if (DEBUG)
			Log.d(LOG_TAG, tag + " >>> " + log);
	}

	public static final void logI(String tag, String log) {
		if (DEBUG)
			Log.i(LOG_TAG, tag + " >>> " + log);
	}

	public static final void logE(String tag, String log) {
		if (DEBUG)
			Log.e(LOG_TAG, tag + " >>> " + log);
	}

	public static final void logW(String tag, String log) {
		if (DEBUG)
			Log.w(LOG_TAG, tag + " >>> " + log);
	}

	public static final void logW(String tag, String log, Throwable tr) {
		if (DEBUG)
			Log.w(LOG_TAG, tag + " >>> " + log, tr);
	}

	/**
	 * Splits the value into four bytes, most significant first, for the frame header. For example,
	 * 300 (0x12C) gives 0, 0, 1, 44. A negative value keeps its two's-complement bytes, so -1
	 * gives four bytes of -1.
	 */
	public static byte[] intTobyteArrayForHeader(int inValue) {
		byte outValue[] = { (byte) ((inValue & 0xff000000) >> 24),
				(byte) ((inValue & 0x00ff0000) >> 16),
				(byte) ((inValue & 0x0000ff00) >> 8),
				(byte) ((inValue & 0x000000ff)) };

		System.out.println("======= intTobyteArrayForHeader =======");
		System.out.println(outValue[0]);
		System.out.println(outValue[1]);
		System.out.println(outValue[2]);
		System.out.println(outValue[3]);
		System.out.println("=======================================");

		return outValue;
	}

	/**
	 * Rebuilds a big-endian header from the first four bytes, the inverse of
	 * intTobyteArrayForHeader: 0, 0, 1, 44 gives 256 + 44 = 300. The array needs at least four
	 * bytes, because the prints index all four before the length test; shorter input throws
	 * instead of returning 0.
	 */
	public static int byteArrayTointForHeader(byte[] inByteArray) {
		int newValue = 0;

		System.out.println("====== byteArrayTointForHeader ======");
		System.out.println("byteArray.length = " + inByteArray.length);
		System.out.println(inByteArray[0]);
		System.out.println(inByteArray[1]);
		System.out.println(inByteArray[2]);
		System.out.println(inByteArray[3]);

		if (inByteArray.length >= 4) {
			// Java bytes are signed and widen with sign extension, so each shifted byte is masked
			// to its own 8 bits. Without the masks, a byte of -1 (0xFF) at index 3 would set every
			// bit of the result.
			newValue |= (inByteArray[0] << 24) & 0xFF000000;
			newValue |= (inByteArray[1] << 16) & 0x00FF0000;
			newValue |= (inByteArray[2] << 8) & 0x0000FF00;
			newValue |= (inByteArray[3]) & 0x000000FF;
		}

		System.out.println("newValue = " + newValue);
		System.out.println("=======================================");
		return newValue;
	}

	/**
	 * Returns an int from min to max inclusive. Math.random() lies in [0, 1), so for min 1 and max
	 * 6 the double lies in [1, 7) and truncates to 1 through 6.
	 */
	private static int getRandomIntNum(int min, int max) {
		Double randomNum = Double.valueOf(Math.random() * (max - min + 1) + min);
		return randomNum.intValue();
	}

	/**
	 * Builds {"Header": {...}, "Body": {...}} as one string; the body carries the CmdWId plus
	 * whatever fields the command code selects. A code missing from the switch, such as
	 * CMD_FOR_LISTENER, yields a body with only CmdWId. Any exception, for example from a null
	 * mEntity, is printed and null is returned, which sendDataToNetwork treats as nothing to send.
	 */
	public String toJSONString(int cmd, String CmdWId, String b64String,
			String reserveTime) {
		String sToServer = null;
		try {
			JSONObject jHeader = new JSONObject();
			// org.json's put removes the key when the value is null. So a null session ID, user ID
			// or device field leaves that key out of the header rather than sending a JSON null.
			jHeader.put(HEADER_JSESSIONID, mEntity.getSessionId());
			jHeader.put(HEADER_USERID, USER_ID);
			jHeader.put(HEADER_DEVICETYPE, mEntity.getDeviceType());
			jHeader.put(HEADER_DEVICEID, mEntity.getDeviceId());
			JSONObject jBody = new JSONObject();

			jBody.put(BODY_CMDWID, CmdWId);

			// Cmd
			switch (cmd) {
			case CMD_SESSION: // connection check
				jBody.put(BODY_CMD, BODY_CMD_SESSION);
				break;
			case CMD_CONTROL: // simple start
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				// Here the data is placed as given, while CMD_START below first passes its string
				// through Md5Encrypt.base64Encoding. A null string leaves Data out for this
				// command.
				if (b64String != null)
					jBody.put(BODY_DATA, b64String);
				break;

			case CMD_PAUSE: // pause or stop
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_STOP);
				// The Data field is the four-letter string "null", not a JSON null (put would have
				// dropped a JSON null).
				jBody.put(BODY_DATA, "null");
				break;

			case CMD_DIAG: // RT diagnosis
				jBody.put(BODY_CMD, BODY_CMD_DIAG);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;

			case CMD_MON_START: // Monitering RT start
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;

			case CMD_MON_STOP: // Monitering RT stop
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_STOP);
				break;

			case CMD_DEVSTATE: // state check
				jBody.put(BODY_CMD, BODY_CMD_DEVSTATE);
				break;

			case CMD_POWER_OFF: // power off
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_POWER);
				jBody.put(BODY_VALUE, "Off");
				break;

			case CMD_POWER_ON: // power on
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_POWER);
				jBody.put(BODY_VALUE, "On");
				break;

			case CMD_WRINKLE_ON: // wrinkle care on
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_WRINKLECARE);
				jBody.put(BODY_VALUE, "On");
				break;

			case CMD_RESERVATION: // reservation cancel
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVATION);
				jBody.put(BODY_VALUE, "Cancel");
				break;

			case CMD_RESERVTIME: // reserv time
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVTIME);
				// reserveTime comes from startReserveChange; when it is null the Value key is
				// omitted.
				jBody.put(BODY_VALUE, reserveTime);
				break;

			case CMD_START: // complicated start
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				if (b64String != null) {
					Log.d(LOG_TAG, " >> toJSONString : b64String = " + b64String
							+ " <<");
					jBody.put(BODY_DATA, Md5Encrypt.base64Encoding(b64String.getBytes()));
				} else {
					Log.d(LOG_TAG, " >> b64String is NULL <<");
					jBody.put(BODY_DATA, "null");
				}
				break;
			}

			JSONObject jSendProtocol = new JSONObject();
			jSendProtocol.put(JASON_HEADER, jHeader);
			jSendProtocol.put(JASON_BODY, jBody);
			sToServer = jSendProtocol.toString();
			logD(TAG, " sToServer=" + sToServer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sToServer;
	}

	/**
	 * Only flips mRunReciveThread. ReciveThread reads frames while the flag is true and skips
	 * reading while it is false.
	 */
	public void StartReciveThread() {
		mRunReciveThread = true;
	}

	public void StopReciveThread() {
		mRunReciveThread = false;
	}

	/**
	 * Builds and connects a socket only when nSocket is null; an existing socket, connected or
	 * not, is left as is and true is returned. A new socket goes straight on to connectInitial,
	 * which catches its own failures, so true means the TCP connect succeeded, not that the
	 * device-state check did. DNS lookup, connect and the first read all block, so this must not
	 * run on Android's main thread, where network calls are refused.
	 */
	public boolean soketConnect() {
		boolean bRet = true;
		logD(TAG, " doInBackground : mSuccessDevState=" + mSuccessDevState);
		try {
			if (nSocket == null) {
				logD(TAG, " soketConnect : nSocket is null -> create");

				String tcpSslYn = mEntity.getTcpSslYn();
				String tcpUrl = mEntity.getTcpUrl();
				// A missing or non-numeric port throws here; the exception is caught below and
				// false is returned with no socket.
				int tcpPort = Integer.parseInt(mEntity.getTcpPort());

				logD(TAG, " soketConnect : tcpSslYn=" + tcpSslYn);
				logD(TAG, " soketConnect : tcpUrl=" + tcpUrl);
				logD(TAG, " soketConnect : tcpPort=" + tcpPort);

				InetAddress serverAddr = InetAddress.getByName(tcpUrl);
				logD(TAG, " soketConnect : serverAddr=" + serverAddr.toString());

				SocketAddress sockaddr = new InetSocketAddress(serverAddr,
						tcpPort);
				if (tcpSslYn.equals("Y")) {
					logD(TAG, " create SSLSocket");
					factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
					nSocket = factory.createSocket();
					// The appliance's certificate must name the host it is reached at.
					SSLParameters params = ((SSLSocket) nSocket).getSSLParameters();
					params.setEndpointIdentificationAlgorithm("HTTPS");
					((SSLSocket) nSocket).setSSLParameters(params);
				} else {
					logD(TAG, " SSLSocket");
					nSocket = new Socket();
				}
				// No connect timeout is passed, so this waits as long as the system's own TCP
				// timeout allows.
				nSocket.connect(sockaddr);
				connectInitial();
			}
		} catch (Exception e) {
			System.out.println(e);
			bRet = false;
			// A socket that did not connect is dropped, so the next call builds a new one.
			nSocket = null;
			logE(TAG, " soketConnect : Socket Connect Fail");
		}
		logD(TAG, " soketConnect : bRet = " + bRet);
		return bRet;
	}

	/**
	 * Opens buffered streams on the new socket, sends CMD_DEVSTATE and reads its one reply
	 * synchronously, before any ReciveThread exists to take it. The reply is broadcast whatever
	 * its ReturnCode, and only "0000" sets mSuccessDevState. The whole body is skipped when
	 * mSuccessDevState is already true, so streams are opened again only after disConnect resets
	 * that flag.
	 */
	void connectInitial() {
		try {
			if (nSocket.isConnected() == true) {
				logD(TAG, " threadStart : isConnected");
				logD(TAG, " doInBackground : mSuccessDevState="
						+ mSuccessDevState);
				if (mSuccessDevState == false) {
					nIS = nSocket.getInputStream();
					nBIS = new BufferedInputStream(nIS);
					nOS = nSocket.getOutputStream();
					nBOS = new BufferedOutputStream(nOS);

					// check state to washer
					sendDataToNetwork(CMD_DEVSTATE, null, null);

					// This blocks until one whole frame has arrived (see ReciveThread).
					byte[] bReceivedData = receiveDataOnceFromNetwork();
					if (bReceivedData != null) {
						JSONObject json = null;
						String sReturnCode = null;
						String CmdWId = null;
						json = Util.parseJSON(bReceivedData);
						if (json != null) {
							try {
								sReturnCode = json.getJSONObject(JASON_BODY)
										.getString(BODY_RETURNCODE);
								CmdWId = json.getJSONObject(JASON_BODY)
										.getString(BODY_CMDWID);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						logD(TAG, " threadStart : sReturnCode=" + sReturnCode);
						if ("0000".equals(sReturnCode)) {
							mSuccessDevState = true;
							// The broadcast runs before removeCommandWorkId so that
							// getCmdByCommandWorkId can still map this CmdWId to CMD_DEVSTATE (6).
							// Removing the entry first would label the reply 0.
							sendJSONDataToActivityByBroadcast(bReceivedData);
							logD(TAG, " threadStart : devState is SUCCESS");
						} else {
							mRetCode =sReturnCode ;
							sendJSONDataToActivityByBroadcast(bReceivedData);
                        }
						// A reply without a readable CmdWId removes nothing, since mMap only ever
						// receives UUID strings as keys.
						removeCommandWorkId(CmdWId);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e);
			Log.e("connectInitial", e.toString());
		}
	}

	/**
	 * Starts a fresh ReciveThread when the device-state check has succeeded or when no thread
	 * exists yet. While mSuccessDevState is true, each call starts a new thread, even if one is
	 * already running.
	 */
	public void threadStart() {
		if (mSuccessDevState || mRecvieThread == null) {
			StartReciveThread();
			mRecvieThread = new ReciveThread();
			mRecvieThread.start();
		}
	}

	/**
	 * Clears the run flag and the shared bJSON before dropping the thread reference. Interrupting
	 * does not wake a thread blocked in a socket read; it stays in readFrame until data arrives or
	 * the socket is closed, for example by disConnect.
	 */
	protected void threadStop() {
		if (mRecvieThread != null) {
			StopReciveThread();
			bJSON = null;
			mRecvieThread.interrupt();
			mRecvieThread = null;
		}
	}



	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * constructs this object, and that thread must have one.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BROADCAST_ACTIVITY:
				sendJSONDataToActivityByBroadcast(bJSON);
				break;
			}
		}
	};
	/**
	 * Latest payload read by ReciveThread, shared with mHandler for BROADCAST_ACTIVITY and cleared
	 * by threadStop or by a receive error.
	 */
	byte[] bJSON;
	
	/**
	 * The parameter shadows the bJSON field. The frame is parsed only to pull Body.CmdWId and look
	 * up its command code; the raw bytes are then broadcast with that code. A frame that is not
	 * JSON or lacks CmdWId still goes out, with command code 0. Entries are not removed here, so
	 * mMap keeps each id until removeCommandWorkId is called for it.
	 */
	public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
		logD(TAG, " sendJSONDataToActivityByBroadcast");
		if (bJSON != null) {
			JSONObject json = null;
			String CmdWId = null;
			json = Util.parseJSON(bJSON);
			if (json != null) {
				try {
					CmdWId =  json.getJSONObject(JASON_BODY)
							.getString(BODY_CMDWID);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			intent = new Intent(ACTION_RECEIVE).putExtra(BODY_CMD, getCmdByCommandWorkId(CmdWId)).putExtra(BODY_DATA, bJSON);
			sendBroadcast(intent);
		} else {
			logD(TAG, " sendJSONDataToActivityByBroadcast : bJSON is null");
		}
	}

	/**
	 * Reads frames for as long as the socket reports connected and broadcasts each payload of 2 or
	 * more bytes. Any exception, such as end of stream or a closed socket, ends the run and clears
	 * bJSON.
	 */
	class ReciveThread extends Thread {
		byte[] bBuffer = new byte[BUF_SIZE];
		int readSize = 0;

		public void run() {
			try {
				// Without a session ID the thread returns at once and nothing is read.
				if (mEntity.getSessionId() != null) {
					// Socket.isConnected stays true once a socket has connected, even after close,
					// so this loop ends through an exception from the read.
					while (nSocket.isConnected()) {
						// While the flag is false, the loop keeps cycling without reading, so
						// incoming frames wait in the stream.
						if (mRunReciveThread == true) {
							// A link the appliance closed ends the thread (EOFException).
							readSize = readFrame(bBuffer);
							// A frame of 4 or 5 bytes, with under 2 payload bytes, is skipped and
							// the loop reads the next one.
							if (readSize > 5) {

								// 4byte read
								byte[] bLenHeader = new byte[4];
								// The frame is read whole, so its header matches its payload:
								// for example, header 0,0,0,100 gives a 100-byte payload.
								bJSON = new byte[readSize - 4];
								System.arraycopy(bBuffer, 0, bLenHeader, 0,
										bLenHeader.length);
								System.arraycopy(bBuffer, 4, bJSON, 0,
										bJSON.length);
								int iJSONLen = byteArrayTointForHeader(bLenHeader);
	
								logD(TAG, " iJSONLen=" + iJSONLen);
								if (iJSONLen == readSize - 4) {
									logE(TAG, "!!!!! received data="
											+ new String(bJSON));
									sendJSONDataToActivityByBroadcast(bJSON);
	
								} else {
									break;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				bJSON = null;
				System.out.println(e);
				Log.e("ReciveThread", "ReciveThread >>>>>> " + e.toString()+ " <<<<<<<<<<<<<< ");
			}
		}
	}

	boolean mRunReciveThread = false;

	/**
	 * Reads one whole frame into bBuffer: its 4-byte length, then that many bytes. Returns the
	 * frame's size, header included.
	 */
	int readFrame(byte[] bBuffer) throws IOException {
		// DataInputStream adds no buffering of its own, so wrapping nBIS anew on each call loses
		// no bytes between frames. readFully throws EOFException if the stream ends mid-frame.
		DataInputStream in = new DataInputStream(nBIS);
		in.readFully(bBuffer, 0, 4);
		// A header above 5836 or below zero gives a size that does not fit bBuffer, and the next
		// readFully throws. A header of 0 yields a 4-byte frame with no payload.
		int readSize = 4 + byteArrayTointForHeader(bBuffer);
		in.readFully(bBuffer, 4, readSize - 4);
		return readSize;
	}

	/**
	 * Returns null when not connected, on a frame of under 2 payload bytes or on an I/O error.
	 * nSocket and nBIS must already be set.
	 */
	public byte[] receiveDataOnceFromNetwork() {
		byte[] bReceivedData = null;
		// nSocket must be non-null here; connectInitial calls this only after connecting it.
		if (nSocket.isConnected()) {
			logD(TAG, " receiveDataOnceFromNetwork : nSocket isConnected");
			int readSize = 0;
			try {
				byte[] bBuffer = new byte[BUF_SIZE];
				// Blocks until a whole frame arrives. Any exception, including one from a frame
				// too large for the buffer, is printed and null is returned.
				readSize = readFrame(bBuffer);
				logD(TAG, " nIS.read : readSize=" + readSize);
				if (readSize > 5) {
					// 4byte read
					byte[] bLenHeader = new byte[4];
						byte[] bJSON = new byte[readSize - 4];
						System.arraycopy(bBuffer, 0, bLenHeader, 0,
								bLenHeader.length);
						System.arraycopy(bBuffer, 4, bJSON, 0, bJSON.length);
						int iJSONLen = byteArrayTointForHeader(bLenHeader);
	
						logD(TAG, " iJSONLen=" + iJSONLen);
						if (iJSONLen != readSize - 4) {
							bReceivedData = null;
						} else {
							logE(TAG, " received data=" + new String(bJSON));
							bReceivedData = bJSON;
						}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			logD(TAG, " receiveDataOnceFromNetwork : nSocket is null");
		}
		return bReceivedData;
	}

	/**
	 * Sends one framed command only when nSocket is non-null and connected and nBOS is open;
	 * otherwise it just logs, and the caller is not told. b64RecipeData affects only CMD_CONTROL
	 * and CMD_START, and reservTime only CMD_RESERVTIME.
	 */
	public void sendDataToNetwork(int cmd, String b64RecipeData,
			String reservTime) {
		String msg = null;
		if (nSocket != null) {
			if (nSocket.isConnected()) {
				logD(TAG, " sendDataToNetwork : isConnected : cmd=" + cmd);
				logD(TAG, " sendDataToNetwork : mSuccessDevState="
						+ mSuccessDevState);
				if (nBOS != null) {
					try {
						// Each command gets a new random UUID as its CmdWId. Replies carry this id
						// back, and it keys mMap.
						String CmdWId = UUID.randomUUID().toString();
						logD(TAG, " sendDataToNetwork : Create UUID(CmdWId) = "
								+ CmdWId);
						switch (cmd) {
						case CMD_CONTROL: // simple start
							msg = toJSONString(cmd, CmdWId, b64RecipeData, null);
							break;
						case CMD_DIAG: // RT diagnosis
						case CMD_MON_START: // Monitering RT start
						case CMD_MON_STOP: // Monitering RT stop
						case CMD_DEVSTATE: // state check
						case CMD_POWER_OFF: // power off
						case CMD_WRINKLE_ON: // wrinkle care on
						case CMD_RESERVATION: // reservation cancel
						case CMD_POWER_ON: // power on
						case CMD_SESSION: // session keep-alive
						case CMD_PAUSE:
							msg = toJSONString(cmd, CmdWId, null, null);
							break;
						case CMD_RESERVTIME: // reserv time
							msg = toJSONString(cmd, CmdWId, b64RecipeData,
									reservTime);
							break;
						case CMD_START: // complicated start
							msg = toJSONString(cmd, CmdWId, b64RecipeData,
									null);
							break;
						}
						// Add CmdWId in HashMap
						addCommandWorkId(CmdWId,cmd);
						// The id was registered above even when toJSONString returned null or the
						// code is not in the switch. In that case nothing is written and the entry
						// stays in mMap.
						if (msg != null) {
							// 4-byte length header followed by the JSON payload
							byte[] bSendString = msg.getBytes();
							// The header counts bytes, not characters, of msg.getBytes() in the
							// platform's default charset. A 300-byte payload gets header 0, 0, 1,
							// 44 and a 304-byte buffer.
							byte[] bLenH = intTobyteArrayForHeader(bSendString.length);
							int LEN = bLenH.length + bSendString.length;
							byte[] bBUF = null;

							bBUF = new byte[LEN];

							logD(TAG, " sendDataToNetwork : bLenH.length="
									+ bLenH.length);
							logD(TAG, " sendDataToNetwork : bSendString.length="
									+ bSendString.length);

							System.arraycopy(bLenH, 0, bBUF, 0, bLenH.length);
							System.arraycopy(bSendString, 0, bBUF,
									bLenH.length, bSendString.length);

							// Header and payload are joined in one buffer and flushed together. A
							// write failure is only printed, and the CmdWId stays registered.
							nBOS.write(bBUF);
							nBOS.flush();
							DebugLog.logE(LOG_TAG, "!!!!! Send data To Washer : " + msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					logD(TAG, " sendDataToNetwork : nBOS is null");
				}
			}
		} else {
			logD(TAG, " sendDataToNetwork : nSocket is null");
		}
	}

	/**
	 * Does nothing when mMap is null. A repeated CmdWId would overwrite the earlier code.
	 */
	private synchronized void addCommandWorkId(String CmdWId, int cmd) {
		if (mMap != null) {
			logD(TAG, " addCommandWorkId : CmdWId=" + CmdWId + ",cmd=" + cmd);
			mMap.put(CmdWId, cmd);
		} else {
			logD(TAG, " addCommandWorkId : mMap is null");
		}
	}
	/**
	 * This method and the other senders that skip the null check (startReserveTimeCancel,
	 * connectState, startPowerOff, startPowerOn, wrinkleCareOn, pauseOperation, delaySession) need
	 * nSocket to be non-null. When the socket is not connected, the command is not sent;
	 * soketConnect is called instead, which does nothing while nSocket is set, so the caller must
	 * issue the command again.
	 */
	public void startDiagnosisRT() {
		logD(TAG, " startDiagnosisRT");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_DIAG, null, null);
		} else {
			soketConnect();
		}
	}

	public void startReserveTimeCancel() {
		logD(TAG, " startReserveTimeCancel");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_RESERVATION, null, null);
		} else {
			soketConnect();
		}
	}
	
	/**
	 * Unlike the senders above, this one does nothing at all when nSocket is null.
	 */
	public void startMonitoringRT(int uiIndex) {
		if (nSocket != null) {
			logD(TAG, " startMonitoringRT");
			if (nSocket.isConnected()) {
				sendDataToNetwork(CMD_MON_START, null, null);
			} else {
				soketConnect();
			}
		}

	}

	/**
	 * time becomes the Value of a ReservTime control command. A null time sends the command
	 * without a Value.
	 */
	public void startReserveChange(String time) {
		if (nSocket != null) {
			logD(TAG, " startReserveChange");
			if (nSocket.isConnected()) {
				sendDataToNetwork(CMD_RESERVTIME, null, time);
			} else {
				soketConnect();
			}
		}

	}

	public void stopMonitoringRT() {
		if (nSocket != null) {
			logD(TAG, " stopMonitoringRT");
			if (nSocket.isConnected()) {
				sendDataToNetwork(CMD_MON_STOP, null, null);
			} else {
				soketConnect();
			}
		}
	}

	public void connectState() {
		logD(TAG, " connectState");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_DEVSTATE, null, null);
		} else {
			soketConnect();
		}
	}

	public void startPowerOff() {
		logD(TAG, " startPowerOff");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_POWER_OFF, null, null);
		} else {
			soketConnect();
		}
	}
	public void startPowerOn() {
		logD(TAG, " startPowerOff");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_POWER_ON, null, null);
		} else {
			soketConnect();
		}
	}

	public void wrinkleCareOn() {
		logD(TAG, " wrinkleCareOn");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_WRINKLE_ON, null, null);
		} else {
			soketConnect();
		}
	}
	public void pauseOperation() {
		logD(TAG, " pauseOperation");
		if (nSocket.isConnected()) {
			sendDataToNetwork(CMD_PAUSE, null, null);
		} else {
			soketConnect();
		}
	}

	public void delaySession() {
		logD(TAG, "delaySession");
		if (nSocket.isConnected()) {
			mDelaySeesionSendCount++;
			sendDataToNetwork(CMD_SESSION, null, null);
		} else {
			soketConnect();
		}
	}

	/**
	 * connectInitial calls this after its device-state broadcast; replies broadcast by
	 * ReciveThread keep their entries until it is called for them.
	 */
	public synchronized void removeCommandWorkId(String CmdWId) {
		if (mMap != null) {
			logD(TAG, " removeCommandWorkId : CmdWId=" + CmdWId);
			Object obj = mMap.remove(CmdWId);
			if (obj != null) {
				logD(TAG, " removeCommandWorkId : " + obj + " is removed from HashMap");
			}
			else
				logD(TAG, " removeCommandWorkId : CmdWId does not exist in HashMap");
		} else {
			logD(TAG, " removeCommandWorkId : mMap is null");
		}
	}
	
	/**
	 * Returns 0 when mMap is null, when CmdWId is null or when no command was registered under it.
	 * Receivers of ACTION_RECEIVE must therefore treat 0 as unknown.
	 */
	public synchronized int getCmdByCommandWorkId(String CmdWId) {
		int cmd =0;
		if (mMap != null) {
			logD(TAG, " getCmdByCommandWorkId : CmdWId=" + CmdWId);

			Integer Icmd =  mMap.get(CmdWId);
			if (Icmd != null) {
				cmd = Icmd.intValue();
			}

		} else {
			logD(TAG, " getCmdByCommandWorkId : mMap is null");
		}
		logD(TAG, " getCmdByCommandWorkId : cmd="+cmd);

		return cmd;
	}

	/**
	 * Closes the socket first, which in Java also closes its streams, then closes the stream
	 * fields. Only nSocket is set to null, so the next soketConnect builds a new socket, and
	 * clearing mSuccessDevState lets connectInitial open fresh streams on it. An exception partway
	 * through skips the remaining steps and leaves mSuccessDevState as it was.
	 */
	public void disConnect() {
		try {
			if (nSocket != null) {
				nSocket.close();
				nSocket = null;
				logD(TAG, " disConnect : Closed Socket");
			}
			if (nBIS != null) {
				nBIS.close();
				logD(TAG, " disConnect : Closed nBIS");
			}
			if (nBOS != null) {
				nBOS.close();
				logD(TAG, " disConnect : Closed nBOS");
			}
			if (nIS != null) {
				nIS.close();
				logD(TAG, " disConnect : Closed nIS");
			}
			if (nOS != null) {
				nOS.close();
				logD(TAG, " disConnect : Closed nOS");
			}
			mSuccessDevState = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when a socket exists, has connected, and its device-state check returned "0000".
	 * disConnect makes it false.
	 */
	public boolean isConnection() {
		return (nSocket != null && nSocket.isConnected() && mSuccessDevState);
	}

}
