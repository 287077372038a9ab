/*
 * Stand-in for an appliance's real-time link, which cannot be had: the socket JsonService opens from
 * a login's tcpUrl/tcpPort/tcpSslYn (TLS with the build's stub keystore when asked). A frame is a
 * 4-byte big-endian byte count, then that many bytes of JSON text. Each command gets one framed
 * reply with Body.ReturnCode and the echoed Body.CmdWId: 0000 done, 0100 refused by the appliance's
 * own state (for example power off when already off), 0005 a command it does not know. close()
 * closes its open links too, as an appliance that goes away does.
 */
package stubs.dm;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class Appliance {
	public boolean power = true, running = true, monitoring, wrinkleCare;
	public String reservTime;
	/** What Diag answers, Base64-encoded in Body.Data: the bytes as comma-separated hex. */
	public String diagData = "05,01,20";
	/** Every command received, whole. */
	public final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();
	private final List<Socket> links = new CopyOnWriteArrayList<Socket>();
	private final ServerSocket listen;

	public Appliance(boolean tls) throws Exception {
		InetAddress local = InetAddress.getLoopbackAddress();
		listen = tls ? DmServer.sslContext().getServerSocketFactory().createServerSocket(0, 5, local)
				: new ServerSocket(0, 5, local);
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket s = listen.accept();
					links.add(s);
					new Thread(() -> serve(s)).start();
				}
			} catch (IOException closed) {
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return listen.getLocalPort();
	}

	public void close() throws IOException {
		listen.close();
		for (Socket s : links)
			s.close();
	}

	private void serve(Socket s) {
		try (Socket socket = s) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				JSONObject command = new JSONObject(new String(frame, StandardCharsets.UTF_8));
				received.add(command);
				JSONObject body = command.getJSONObject("Body");
				JSONObject reply = new JSONObject().put("CmdWId", body.getString("CmdWId"));
				reply.put("ReturnCode", answer(body, reply));
				byte[] text = new JSONObject().put("Header", command.getJSONObject("Header")).put("Body", reply)
						.toString().getBytes(StandardCharsets.UTF_8);
				// one write per reply
				out.write(ByteBuffer.allocate(4 + text.length).putInt(text.length).put(text).array());
				out.flush();
			}
		} catch (Exception endOrBadFrame) {
		}
	}

	private synchronized String answer(JSONObject body, JSONObject reply) throws Exception {
		String value = body.optString("Value");
		switch (body.optString("Cmd") + "/" + body.optString("CmdOpt")) {
		case "DevState/":
		case "Session/":
			return "0000";
		case "Diag/Start":
			if (!power)
				return "0100";
			reply.put("Format", "B64").put("Data",
					Base64.getEncoder().encodeToString(diagData.getBytes(StandardCharsets.UTF_8)));
			return "0000";
		case "Mon/Start":
		case "Mon/Stop":
			boolean start = body.getString("CmdOpt").equals("Start");
			if (monitoring == start || !power)
				return "0100";
			monitoring = start;
			return "0000";
		case "Control/Power":
			boolean on = value.equals("On");
			if (power == on)
				return "0100";
			power = on;
			running = monitoring = wrinkleCare = false;
			return "0000";
		case "Control/WrinkleCare":
			if (!power || wrinkleCare)
				return "0100";
			wrinkleCare = true;
			return "0000";
		case "Control/Reservation":
			if (reservTime == null)
				return "0100";
			reservTime = null;
			return "0000";
		case "Control/ReservTime":
			if (!power || running)
				return "0100";
			reservTime = value;
			return "0000";
		case "Control/Operation":
			boolean run = value.equals("Start");
			if (running == run || !power)
				return "0100";
			running = run;
			return "0000";
		}
		return "0005";
	}
}
