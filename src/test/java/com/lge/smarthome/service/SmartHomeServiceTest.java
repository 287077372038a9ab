/*
 * Binds SmartHomeService inside the Robolectric process and drives it through its AIDL interfaces,
 * with a local SmartHomeServer and a SmartHomeDevice socket acting as the washer. Results come
 * back on other threads, so each listener pushes into a BlockingQueue that the test polls for up
 * to ten seconds, and await() polls a condition for the same time. The tests cover login and the
 * session refresh the server sees, logout, and the length-prefixed real-time link to the device.
 * After each test the session is ended and both sockets stop, so the next test starts without a
 * session.
 */
package com.lge.smarthome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import com.lge.smarthome.SmartHomeTestRunner;
import com.lge.smarthome.common.device.DeviceManager;
import com.lge.smarthome.common.device.Washer;
import com.lge.smarthome.service.database.SmartHomeSharedPreference;
import com.lge.smarthome.service.network.SessionManager;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.smarthome.SmartHomeDevice;
import stubs.smarthome.SmartHomeServer;

/** SmartHomeService bound in-process, against the stand-in server and appliance. */
@RunWith(SmartHomeTestRunner.class)
public class SmartHomeServiceTest {

	/**
	 * Both are members, but only ID owns the washer.
	 */
	static final String ID = "kim@home.example", OTHER = "lee@home.example";

	SmartHomeServer server;
	SmartHomeDevice washer;
	IServiceManager manager;
	IUserService user;
	/**
	 * Each element is {session, response}; the session is null when a call ended without one.
	 */
	final BlockingQueue<String[]> results = new LinkedBlockingQueue<>();

	@Before
	public void bind() throws Exception {
		server = new SmartHomeServer();
		washer = new SmartHomeDevice(server, "washer-1");
		server.addMember(ID, "secret", null);
		server.addMember(OTHER, "other", null);
		// The washer is listed under ID with type 201 at the device socket's port, so the login
		// reply points the service at it.
		server.addDevice(ID, "washer-1", "201", washer.port());
		SmartHomeService service = Robolectric.setupService(SmartHomeService.class);
		SmartHomeSharedPreference.getInstance(service).setSmartHomeServerUrl("localhost");
		// The server address is stored before binding, so the service reaches the local server.
		SmartHomeSharedPreference.getInstance(service).setSmartHomeServerPort(server.port());
		// For a binder in the same process, asInterface returns the service's own object rather
		// than a proxy.
		manager = IServiceManager.Stub.asInterface(service.onBind(new Intent()));
		user = manager.getUserService();
		user.setListener(new IUserServiceListener.Stub() {
			@Override
			public void onResult(String session, String response) {
				results.add(new String[] { session, response });
			}
		});
	}

	@After
	public void logout() throws Exception {
		if (user.getSession(ID) != null) {
			user.logout(ID);
			// Waits for the logout reply so it arrives before the server stops.
			results.poll(10, TimeUnit.SECONDS);
		}
		server.stop();
		washer.stop();
	}

	String[] login(String id, String password) throws Exception {
		// The boolean only says the request was accepted; the outcome arrives on the listener, and
		// a ten-second timeout returns null.
		assertTrue(user.login(id, password));
		return results.poll(10, TimeUnit.SECONDS);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 100 tries 100 ms apart, about ten seconds, before the final assertion fails.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void loginKeepsTheSessionAliveAnswersTheSameIdFromItAndRefusesAnother() throws Exception {
		String[] first = login(ID, "secret");
		assertNotNull(first[0]);
		assertTrue(first[1].contains("<deviceId>washer-1</deviceId>"));
		assertTrue(DeviceManager.instance().getDevice("washer-1") instanceof Washer);
		// `seen` records each request as "path session"; this entry shows the service refreshed
		// the new session.
		await(() -> server.seen.contains("/lgehadm/api/User/SessionReqSvc " + first[0]));

		String[] again = login(ID, "secret");
		// A second login with the same id returns the same session and reply.
		assertEquals(first[0], again[0]);
		assertEquals(first[1], again[1]);
		// A different id is refused at once while a session is open, and the refusal still reaches
		// the listener.
		assertFalse(user.login(OTHER, "other"));
		assertEquals("already login other id", results.poll(10, TimeUnit.SECONDS)[1]);
	}

	@Test
	public void wrongPasswordGetsNoSession() throws Exception {
		String[] result = login(ID, "guess");
		assertNull(result[0]);
		assertTrue(result[1].contains("wrong password"));
		assertNull(user.getSession(ID));
	}

	@Test
	public void getSessionAnswersOnlyTheLoggedInId() throws Exception {
		String session = login(ID, "secret")[0];
		assertEquals(session, user.getSession(ID));
		assertNull(user.getSession(OTHER));
	}

	@Test
	public void logoutEndsTheSessionAndTheNextLoginIsKeptAliveAgain() throws Exception {
		String session = login(ID, "secret")[0];
		assertTrue(user.logout(ID));
		// The logout result carries a null session.
		assertNull(results.poll(10, TimeUnit.SECONDS)[0]);
		assertNull(user.getSession(ID));
		// The server has dropped the ended session too.
		assertFalse(server.hasSession(session));

		String next = login(ID, "secret")[0];
		assertNotEquals(session, next);
		await(() -> server.seen.contains("/lgehadm/api/User/SessionReqSvc " + next));

		// A session ended and set again at once is kept alive by a new refresh at once.
		SessionManager.instance().setSession(null);
		// Cleared and set again straight away, the session is refreshed once more.
		SessionManager.instance().setSession(next);
		// Two matching entries: the refresh after login and the one after the session was set
		// again.
		await(() -> server.seen.stream().filter(("/lgehadm/api/User/SessionReqSvc " + next)::equals).count() == 2);
	}

	static IRtiServiceListener listener(BlockingQueue<Object> rti) {
		// onRegister queues an Integer and onResult a String, so one queue holds both and each
		// poll is cast to the type expected at that step.
		return new IRtiServiceListener.Stub() {
			@Override
			public void onRegister(int result) {
				rti.add(result);
			}

			@Override
			public void onResult(int result, byte[] message) {
				rti.add(new String(message));
			}
		};
	}

	static byte[] control(String cmdWId, String course) {
		byte[] json = ("{\"Header\":{\"x-lgedm-deviceId\":\"washer-1\"},\"Body\":{\"Cmd\":\"Control\",\"CmdWId\":\"" + cmdWId
				+ "\",\"Data\":{\"course\":\"" + course + "\"}}}").getBytes();
		// A frame is a 4-byte big-endian length (ByteBuffer's default order) followed by the JSON:
		// a 90-byte JSON gives a 94-byte frame starting with 0, 0, 0, 90.
		return ByteBuffer.allocate(json.length + 4).putInt(json.length).put(json).array();
	}

	@Test
	public void realTimeLinkAnswersEachFrameByItsCmdWIdAndClosesWithItsLastListener() throws Exception {
		login(ID, "secret");
		BlockingQueue<Object> rti = new LinkedBlockingQueue<>();
		IRtiServiceListener listener = listener(rti);
		// A device the login reply did not list cannot be registered.
		assertFalse(manager.register("dryer-9", listener));
		assertTrue(manager.register("washer-1", listener));
		// A successful link reports 0 through onRegister.
		assertEquals(0, rti.poll(10, TimeUnit.SECONDS));

		manager.send(control("w1", "cotton"), listener);
		JSONObject reply = new JSONObject((String) rti.poll(10, TimeUnit.SECONDS)).getJSONObject("Body");
		// The reply is matched to its request by CmdWId and echoes the requested course.
		assertEquals("w1", reply.getString("CmdWId"));
		assertEquals("cotton", reply.getJSONObject("Data").getString("course"));

		// A reply whose length arrives in two pieces is still read whole.
		washer.splitLength = true;
		// With splitLength set, the device sends the length prefix in two writes.
		manager.send(control("w2", "wool"), listener);
		reply = new JSONObject((String) rti.poll(10, TimeUnit.SECONDS)).getJSONObject("Body");
		assertEquals("w2", reply.getString("CmdWId"));
		assertEquals("wool", reply.getJSONObject("Data").getString("course"));

		// The last listener leaves while the link is idle, and, as from a remote client, as a new
		// proxy of the same binder.
		Thread.sleep(300);
		// The generated AIDL proxy is built by reflection around the listener's binder, so
		// unregister gets a different object that wraps the same binder.
		Constructor<?> proxy = Class.forName(IRtiServiceListener.class.getName() + "$Stub$Proxy").getDeclaredConstructor(IBinder.class);
		proxy.setAccessible(true);
		manager.unregister("washer-1", (IRtiServiceListener) proxy.newInstance(listener.asBinder()));
		// `links` falls to 0 only if that proxy was matched to the registered listener and the
		// link was closed.
		await(() -> washer.links.get() == 0);
	}

	@Test
	public void realTimeLinkToADeviceThatIsNotThereReportsTheFailure() throws Exception {
		// Port 0 takes a free port; closing it at once leaves a port with nothing listening, so
		// connecting to it fails.
		ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		gone.close();
		server.addDevice(ID, "washer-2", "201", gone.getLocalPort());
		login(ID, "secret");
		BlockingQueue<Object> rti = new LinkedBlockingQueue<>();
		// register still returns true; the failed connection is reported afterwards as -1 through
		// onRegister.
		assertTrue(manager.register("washer-2", listener(rti)));
		assertEquals(-1, rti.poll(10, TimeUnit.SECONDS));
	}
}
