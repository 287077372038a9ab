// Stand-in for a smart-home appliance's real-time (RTI) TCP link: frames of a 4-byte big-endian
// length and a JSON message {"Header":{...},"Body":{"Cmd","CmdWId",...}}. Each request is answered
// with the same Cmd and CmdWId; "Session" is checked against the server's open sessions, a "Control"
// command's Data is kept as the appliance's state, and every reply carries that state. With
// splitLength set, a reply's length goes out in two pieces, as a network may deliver it.
package stubs.smarthome;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class SmartHomeDevice {

	private final ServerSocket listener;
	private final SmartHomeServer server;
	private final String deviceId;
	private final JSONObject state = new JSONObject();
	/** Links open now. */
	public final AtomicInteger links = new AtomicInteger();
	public volatile boolean splitLength;

	public SmartHomeDevice(SmartHomeServer server, String deviceId) throws IOException {
		this.server = server;
		this.deviceId = deviceId;
		listener = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket s = listener.accept();
					links.incrementAndGet();
					Thread link = new Thread(() -> serve(s));
					link.setDaemon(true);
					link.start();
				}
			} catch (IOException closed) {
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return listener.getLocalPort();
	}

	public void stop() throws IOException {
		listener.close();
	}

	private void serve(Socket s) {
		try (Socket socket = s) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				JSONObject request = new JSONObject(new String(frame, StandardCharsets.UTF_8));
				JSONObject header = request.optJSONObject("Header");
				JSONObject body = request.getJSONObject("Body");
				String code = "0000";
				if (body.getString("Cmd").equals("Session")) {
					if (!server.hasSession(header.optString("JSESSIONID", null))) code = "0106";
				} else if (!deviceId.equals(header.optString("x-lgedm-deviceId"))) {
					code = "0104";
				} else if (body.getString("Cmd").equals("Control")) {
					JSONObject data = body.getJSONObject("Data");
					for (java.util.Iterator<String> k = data.keys(); k.hasNext();) {
						String key = k.next();
						synchronized (state) {
							state.put(key, data.get(key));
						}
					}
				}
				JSONObject reply = new JSONObject().put("Header", new JSONObject().put("x-lgedm-deviceId", deviceId));
				synchronized (state) {
					reply.put("Body", new JSONObject().put("Cmd", body.getString("Cmd")).put("CmdWId", body.getString("CmdWId"))
							.put("ReturnCode", code).put("Data", new JSONObject(state.toString())));
				}
				byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
				if (splitLength) {
					out.writeShort(bytes.length >>> 16);
					Thread.sleep(300);
					out.writeShort(bytes.length);
				} else {
					out.writeInt(bytes.length);
				}
				out.write(bytes);
				out.flush();
			}
		} catch (Exception closed) {
		} finally {
			links.decrementAndGet();
		}
	}
}
