/*
 * Each test starts two Appliance endpoints and a DmServer in which kim owns the washer (SSL flag
 * Y) and HONG owns the dryer (flag N), while a receiver queues every ACTION_RECEIVE broadcast. A
 * test logs in through DmService to get the device entity, builds a JsonService on it, connects,
 * and then starts the receive thread. Replies are taken from the queue and compared with the
 * frames the appliance recorded in received. stop disconnects every link the test made before
 * closing the server and the appliances.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.lg.apps.lglaundry.dm.DmEntity;
import com.lg.apps.lglaundry.dm.DmService;
import com.lg.apps.lglaundry.dm.Md5Encrypt;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.dm.Appliance;
import stubs.dm.DmServer;

/**
 * The appliance link: a login's device entity, the framed commands over TCP (TLS or plain), the
 * replies broadcast by the receive thread, and the SessionKeep keep-alive.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonServiceTest {
	static final String USER = "kim", HONG = "홍길동"; // multi-byte: its bytes outnumber its chars

	DmServer server;
	Appliance washer, dryer;
	final List<JsonService> links = new ArrayList<JsonService>();
	/**
	 * Broadcasts are added here on the main thread, and reply polls the queue.
	 */
	final LinkedBlockingQueue<Intent> replies = new LinkedBlockingQueue<Intent>();

	@Before
	public void start() throws Exception {
		washer = new Appliance(true);
		dryer = new Appliance(false);
		server = new DmServer().user(USER, "secret", new DmServer.Device("WM-1", "202", "F1234", "127.0.0.1", washer.port(), "Y"))
				.user(HONG, "secret", new DmServer.Device("DR-1", "201", "D5678", "127.0.0.1", dryer.port(), "N")).start();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replies.add(intent);
			}
		}, new IntentFilter(JsonService.ACTION_RECEIVE), Context.RECEIVER_NOT_EXPORTED);
	}

	@After
	public void stop() throws Exception {
		for (JsonService link : links)
			link.disConnect();
		server.stop();
		washer.close();
		dryer.close();
	}

	DmEntity login(String user) {
		DmService dm = new DmService();
		dm.setLocalURL(CRegion.getServerURL());
		return dm.dmLogIn2(user, Md5Encrypt.base64Encoding("secret".getBytes()), "Y").get(0);
	}

	/** A link as the app's screens have it: a JsonService with a context to broadcast from. */
	JsonService link(DmEntity device, String user) {
		// An anonymous subclass attaches the application as base context in its initializer, so
		// the service can send broadcasts without being started by the system.
		JsonService link = new JsonService(device, user) {
			{
				attachBaseContext(RuntimeEnvironment.getApplication());
			}
		};
		links.add(link);
		return link;
	}

	JsonService connect(String user) {
		JsonService link = link(login(user), user);
		// soketConnect reports success, and isConnection must agree with it.
		assertTrue(link.soketConnect());
		assertTrue(link.isConnection());
		return link;
	}

	/** The next reply broadcast, with its command (found by CmdWId) and its frame. */
	Intent reply() throws Exception {
		// Up to 500 polls of 10 ms each; idling the main looper first delivers any broadcasts sent
		// since the last poll.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent in = replies.poll(10, TimeUnit.MILLISECONDS);
			if (in != null)
				return in;
		}
		fail("no reply");
		// Never reached, because fail throws.
		return null;
	}

	static JSONObject body(Intent reply) throws Exception {
		// The reply's BODY_DATA bytes are JSON whose body object holds ReturnCode and CmdWId.
		return Util.parseJSON(reply.getByteArrayExtra(JsonService.BODY_DATA)).getJSONObject(JsonService.JASON_BODY);
	}

	void expect(Runnable command, int cmd, String returnCode) throws Exception {
		command.run();
		Intent reply = reply();
		// The last frame the washer received is the command just sent, and its text serves as the
		// assertion message.
		JSONObject sent = washer.received.get(washer.received.size() - 1).getJSONObject("Body");
		assertEquals(sent.toString(), cmd, reply.getIntExtra(JsonService.BODY_CMD, 0));
		assertEquals(sent.toString(), returnCode, body(reply).getString("ReturnCode"));
		// The reply is matched to its command through CmdWId.
		assertEquals(sent.getString("CmdWId"), body(reply).getString("CmdWId"));
	}

	@Test
	public void everyCommandGetsItsReplyAndTheApplianceRefusesWhatItsStateForbids() throws Exception {
		JsonService link = connect(USER);
		// Connecting already yields a device state reply, which is taken before the receive thread
		// starts.
		assertEquals(JsonService.CMD_DEVSTATE, reply().getIntExtra(JsonService.BODY_CMD, 0));
		// threadStart runs the receive thread, which broadcasts the replies to later commands.
		link.threadStart();

		expect(link::startDiagnosisRT, JsonService.CMD_DIAG, "0000");
		expect(() -> link.startMonitoringRT(0), JsonService.CMD_MON_START, "0000");
		expect(link::stopMonitoringRT, JsonService.CMD_MON_STOP, "0000");
		expect(link::stopMonitoringRT, JsonService.CMD_MON_STOP, "0100");
		// A reservation change is refused while the washer is running, accepted after a pause, and
		// then recorded on the appliance.
		expect(() -> link.startReserveChange("0230"), JsonService.CMD_RESERVTIME, "0100"); // still running
		expect(link::pauseOperation, JsonService.CMD_PAUSE, "0000");
		expect(() -> link.startReserveChange("0230"), JsonService.CMD_RESERVTIME, "0000");
		assertEquals("0230", washer.reservTime);
		expect(link::startReserveTimeCancel, JsonService.CMD_RESERVATION, "0000");
		// A second cancel finds no reservation left and is refused.
		expect(link::startReserveTimeCancel, JsonService.CMD_RESERVATION, "0100");
		expect(link::wrinkleCareOn, JsonService.CMD_WRINKLE_ON, "0000");
		expect(link::startPowerOff, JsonService.CMD_POWER_OFF, "0000");
		expect(link::startPowerOff, JsonService.CMD_POWER_OFF, "0100");
		// Diagnosis is refused while the power is off.
		expect(link::startDiagnosisRT, JsonService.CMD_DIAG, "0100");
		expect(link::startPowerOn, JsonService.CMD_POWER_ON, "0000");
		expect(link::delaySession, JsonService.CMD_SESSION, "0000");
		expect(link::connectState, JsonService.CMD_DEVSTATE, "0000");
	}

	@Test
	public void aDiagnosisReplyCarriesTheApplianceData() throws Exception {
		JsonService link = connect(USER);
		reply();
		link.threadStart();
		link.startDiagnosisRT();
		// The diagnosis reply carries the appliance's data, base64 encoded.
		assertEquals(washer.diagData, Md5Encrypt.base64Decoding(body(reply()).getString(JsonService.BODY_DATA)));
	}

	@Test
	public void framesCountBytesSoMultiByteTextArrivesWhole() throws Exception {
		// Lengths are four bytes, big-endian: 300 is 1 * 256 + 44.
		assertArrayEquals(new byte[] { 0, 0, 1, 44 }, JsonService.intTobyteArrayForHeader(300));
		// Bytes are read unsigned, so 0x01, 0xFF, 0x80 give 0x01FF80 rather than a negative
		// number.
		assertEquals(0x01FF80, JsonService.byteArrayTointForHeader(new byte[] { 0, 1, (byte) 0xFF, (byte) 0x80 }));

		JsonService link = connect(HONG); // a plain socket
		assertEquals("0000", body(reply()).getString("ReturnCode"));
		link.threadStart();
		link.delaySession();
		assertEquals(JsonService.CMD_SESSION, reply().getIntExtra(JsonService.BODY_CMD, 0));
		// received.get(0) is the state command sent on connecting, so index 1 is the session
		// frame, and the multi-byte user id arrives whole.
		assertEquals(HONG, dryer.received.get(1).getJSONObject("Header").getString(JsonService.HEADER_USERID));
	}

	@Test
	public void aLinkThatCouldNotConnectConnectsOnTheNextTry() throws Exception {
		DmEntity device = login(HONG);
		String port = device.getTcpPort();
		// Binding port 0 picks a free port, and closing it leaves nothing listening there.
		ServerSocket off = new ServerSocket(0);
		device.setTcpPort(String.valueOf(off.getLocalPort()));
		off.close(); // nothing answers there
		JsonService link = link(device, HONG);
		assertFalse(link.soketConnect());
		// The same link connects once the entity's port is restored, so the port is read on each
		// try.
		device.setTcpPort(port);
		assertTrue(link.soketConnect());
		assertTrue(link.isConnection());
	}

	@Test
	public void repliesThatArriveTogetherAreEachBroadcastAndTheThreadEndsWithTheLink() throws Exception {
		JsonService link = connect(HONG); // a plain socket
		reply();
		link.delaySession();
		link.connectState();
		// Waits up to 5 s until the dryer holds three frames: the one from connecting and the two
		// commands.
		for (int i = 0; i < 50 && dryer.received.size() < 3; i++)
			Thread.sleep(100);
		Thread.sleep(300); // both replies wait before the thread's first read
		link.threadStart();
		// The two replies, read together, are broadcast one at a time in send order.
		assertEquals(JsonService.CMD_SESSION, reply().getIntExtra(JsonService.BODY_CMD, 0));
		assertEquals(JsonService.CMD_DEVSTATE, reply().getIntExtra(JsonService.BODY_CMD, 0));

		dryer.close(); // the appliance closes the link
		// Closing the appliance ends the receive thread within 5 s.
		link.mRecvieThread.join(5000);
		assertFalse(link.mRecvieThread.isAlive());
	}

	/** One keep-alive pass (about 10 s) before each period ends, instead of the 7 and 8 minutes. */
	void keepAlivePass(SessionKeep.SessionThread thread, int frames) throws Exception {
		thread.iOpenAPIMinCount = 41;
		thread.iRTIMinCount = 47;
		// Waits up to 25 s in 100 ms steps for the frame count, then requires exactly that count.
		for (int i = 0; i < 250 && washer.received.size() < frames; i++)
			Thread.sleep(100);
		assertEquals(frames, washer.received.size());
	}

	@Test
	public void sessionKeepSendsBothKeepAlivesUntilEnded() throws Exception {
		DmEntity device = login(USER);
		// BeginSession connects its own link to the washer, which sends a device state command
		// first.
		SessionKeep.BeginSession(device, USER, "202");
		assertEquals(JsonService.BODY_CMD_DEVSTATE, washer.received.get(0).getJSONObject("Body").getString("Cmd"));
		// A screen's separate link opening and closing must not end the session's link.
		JsonService screen = link(device, USER); // a screen's link to the washer opens and closes meanwhile
		assertTrue(screen.soketConnect());
		screen.disConnect();

		// the server cannot be reached: the appliance's keep-alive still goes, and so does the thread
		SessionKeep.SessionThread thread = SessionKeep.mInstance.thread;
		ServerSocket off = new ServerSocket(0);
		// Pointing the service at a closed port makes the server keep-alive fail.
		SessionKeep.mInstance.mService.setLocalURL("https://localhost:" + off.getLocalPort());
		off.close();
		keepAlivePass(thread, 3);
		// The thread survives the failed server call.
		assertTrue(thread.isAlive());

		SessionKeep.mInstance.mService.setLocalURL(CRegion.getServerURL());
		keepAlivePass(thread, 4);
		// The second pass adds one frame, the session keep-alive, which carries the login's
		// session id.
		JSONObject session = washer.received.get(3);
		assertEquals(JsonService.BODY_CMD_SESSION, session.getJSONObject("Body").getString("Cmd"));
		assertEquals(device.getSessionId(), session.getJSONObject("Header").getString(JsonService.HEADER_JSESSIONID));
		// The last server call is the session keep-alive, answered with 0000.
		Map<String, String> keep = server.calls.get(server.calls.size() - 1);
		assertEquals("User/SessionReqSvc", keep.get("path"));
		assertEquals("0000", keep.get("returnCd"));

		SessionKeep.EndSession();
		// EndSession stops the thread within 12 s, and no further frame reaches the washer.
		thread.join(12000);
		assertFalse(thread.isAlive());
		assertEquals(4, washer.received.size());
		// The session's own link is closed separately.
		SessionKeep.mInstance.disConnect();
	}
}
