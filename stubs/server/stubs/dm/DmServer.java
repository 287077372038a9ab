/*
 * Stand-in for the maker's device-management server, which cannot be had: the /lgehadm/api paths
 * that DmService and DiagSendActivity post to, over HTTPS on 127.0.0.1:46030 with the build's stub
 * keystore (the hosts file points the app's fixed host names here). It keeps users with their
 * devices and the sessions it hands out (JSESSIONID cookie), and answers each call from its request
 * in the XML that DmXmlParser reads: lgedmRoot with returnCd, returnMsg, other fields and items.
 */
package stubs.dm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DmServer implements HttpHandler {
	public static final int PORT = 46030;
	static final String API = "/lgehadm/api/";
	static final Pattern FIELD = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
	/** The downloadable courses, code to name. */
	static final String[][] COURSES = { { "C01", "Baby Care" }, { "C02", "Sportswear" } };

	public static class Device {
		final String id, type, model, tcpUrl, tcpPort, tcpSslYn;
		public String diagData = "05,01,20", monData = "Power=On,Course=Cotton", ruleData = "rule-v1";
		String course = "", monWorkId;
		final List<String[]> works = new ArrayList<String[]>(); // workId, workType, status, createDt, data

		public Device(String id, String type, String model, String tcpUrl, int tcpPort, String tcpSslYn) {
			this.id = id;
			this.type = type;
			this.model = model;
			this.tcpUrl = tcpUrl;
			this.tcpPort = String.valueOf(tcpPort);
			this.tcpSslYn = tcpSslYn;
		}

		String[] work(String type, String data) {
			String[] w = { "W" + (works.size() + 1) + "-" + id, type, "End", stamp(), data };
			works.add(0, w);
			return w;
		}

		String[] find(String workId, String type) {
			for (String[] w : works)
				if (w[0].equals(workId) && w[1].equals(type))
					return w;
			return null;
		}
	}

	final Map<String, String> passwords = new HashMap<String, String>();
	final Map<String, List<Device>> devices = new HashMap<String, List<Device>>();
	final Map<String, String> sessions = new HashMap<String, String>(); // JSESSIONID -> userId
	/** Every call's XML fields, with its path under /lgehadm/api/ as "path" and the answer as "returnCd". */
	public final List<Map<String, String>> calls = new CopyOnWriteArrayList<Map<String, String>>();
	/** The diagnosis bytes of the last call-centre send that held some. */
	public volatile byte[] diagBytes;
	private HttpsServer server;

	public DmServer user(String userId, String password, Device... list) {
		passwords.put(userId, password);
		devices.put(userId, new ArrayList<Device>(List.of(list)));
		return this;
	}

	public DmServer start() throws Exception {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		server.createContext(API, this);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The TLS context of the stand-ins, from the keystore made at build time. */
	public static SSLContext sslContext() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		return ssl;
	}

	static String stamp() {
		return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
	}

	static String tag(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> in = new HashMap<String, String>();
		Matcher m = FIELD.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		while (m.find())
			in.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
		in.put("path", ex.getRequestURI().getPath().substring(API.length()));
		calls.add(in);
		StringBuilder out = new StringBuilder();
		String code;
		synchronized (this) {
			try {
				code = answer(in.get("path"), in, ex, out);
			} catch (RuntimeException e) {
				out.setLength(0);
				code = "0100"; // a request without the fields its call needs
			}
		}
		in.put("returnCd", code);
		byte[] reply = ("<lgedmRoot>" + tag("returnCd", code) + tag("returnMsg", "0000".equals(code) ? "success" : "fail")
				+ out + "</lgedmRoot>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, reply.length);
		ex.getResponseBody().write(reply);
		ex.close();
	}

	private String answer(String path, Map<String, String> in, HttpExchange ex, StringBuilder out) {
		if (path.startsWith("User/Login"))
			return login(in, ex, out);
		if (path.equals("cic/AudibleDiagSendSvc"))
			return diagSend(in);

		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		String sid = cookie == null ? null : cookie.replaceFirst(".*JSESSIONID=([^;]*).*", "$1");
		String userId = sid == null ? null : sessions.get(sid);
		if (userId == null || !userId.equals(ex.getRequestHeaders().getFirst("x-lgedm-userId")))
			return "0102"; // not logged in
		if (path.equals("User/SessionReqSvc"))
			return "0000";
		if (path.equals("User/Logout")) {
			sessions.remove(sid);
			return "0000";
		}
		Device d = null;
		for (Device each : devices.get(userId))
			if (each.id.equals(ex.getRequestHeaders().getFirst("x-lgedm-deviceId")))
				d = each;
		if (d == null)
			return "0101"; // no such device of this user

		String[] w;
		switch (path) {
		case "Diag/DiagReqSvc":
			out.append(tag("diagId", d.work("Diag", d.diagData)[0]));
			return "0000";
		case "Diag/DiagListSvc":
			for (String[] each : d.works)
				if (each[1].equals("Diag"))
					out.append("<item>" + tag("diagId", each[0]) + tag("stateCd", each[2]) + tag("startDt", each[3])
							+ tag("endDt", each[3]) + "</item>");
			return "0000";
		case "Diag/DiagDtlReqSvc":
			if ((w = d.find(in.get("diagId"), "Diag")) == null)
				return "0010"; // no data
			out.append(tag("diagId", w[0]) + tag("startDt", w[3]) + tag("endDt", w[3]) + tag("diagData", w[4]));
			return "0000";
		case "Mon/MonSvc":
			if ("Start".equals(in.get("cmd")) && d.monWorkId == null) {
				(w = d.work("Mon", d.monData))[2] = "Run";
				d.monWorkId = w[0];
			} else if ("Stop".equals(in.get("cmd")) && d.monWorkId != null) {
				(w = d.find(d.monWorkId, "Mon"))[2] = "End";
				d.monWorkId = null;
			} else
				return "0100"; // already started, not started, or no such command
			out.append(tag("workId", w[0]));
			return "0000";
		case "Mon/MonDtlReqSvc":
			if ((w = d.find(in.get("workId"), "Mon")) == null)
				return "0010";
			out.append(tag("workId", w[0]) + tag("startDt", w[3]) + tag("monData", w[4]));
			return "0000";
		case "Contents/ContentsListReqSvc":
			for (String[] c : COURSES)
				out.append("<item>" + tag("courseCode", c[0]) + tag("courseName", c[1]) + "</item>");
			return "0000";
		case "Contents/WasherContentsCheckSvc":
			out.append(tag("course", d.course));
			return "0000";
		case "Contents/WasherContentsUpdateSvc":
			for (String[] c : COURSES)
				if (c[0].equals(in.get("selectedCd"))) {
					d.course = c[0];
					return "0000";
				}
			return "0010";
		case "Control/WasherCtrlSvc":
			if (!List.of("Power", "WrinkleCare", "Reservation", "ReservTime", "Operation").contains(in.get("ctrlItem")))
				return "0100";
			out.append(tag("workId", d.work("Ctrl", in.get("ctrlItem") + "=" + in.get("value"))[0]));
			return "0000";
		case "User/workList":
			int from = 0, count = Integer.parseInt(in.get("listCount"));
			for (int i = 0; i < d.works.size(); i++)
				if (d.works.get(i)[0].equals(in.get("workId")))
					from = i + 1;
			for (String[] each : d.works.subList(from, Math.min(d.works.size(), from + count)))
				out.append("<item>" + tag("workId", each[0]) + tag("workType", each[1]) + tag("status", each[2])
						+ tag("createDt", each[3]) + "</item>");
			return "0000";
		case "Rule/RuleDataReqSvc":
			out.append(tag("ruleData", d.ruleData));
			return "0000";
		}
		return "9999";
	}

	/**
	 * The password arrives Base64-encoded. A user who holds a session gets 0004 unless dupAgree is
	 * "Y", which ends the old session.
	 */
	private String login(Map<String, String> in, HttpExchange ex, StringBuilder out) {
		String userId = in.get("userId");
		if (!passwords.containsKey(userId))
			return "0201";
		if (!passwords.get(userId).equals(new String(Base64.getMimeDecoder().decode(in.get("passwd")), StandardCharsets.UTF_8)))
			return "0202";
		if (sessions.containsValue(userId) && !"Y".equals(in.get("dupAgree")))
			return "0004";
		sessions.values().remove(userId);
		String sid = UUID.randomUUID().toString();
		sessions.put(sid, userId);
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/lgehadm; Secure");
		out.append(tag("userId", userId));
		for (Device d : devices.get(userId))
			if (in.get("deviceType") == null || d.type.equals(in.get("deviceType")))
				out.append("<item>" + tag("deviceId", d.id) + tag("deviceType", d.type) + tag("modelNm", d.model)
						+ tag("tcpUrl", d.tcpUrl) + tag("tcpPort", d.tcpPort) + tag("tcpSslYn", d.tcpSslYn) + "</item>");
		return "0000";
	}

	/** audibleDiagData is Base64 of the bytes as comma-separated hex ("05,ff,20"). */
	private String diagSend(Map<String, String> in) {
		try {
			String[] hex = new String(Base64.getMimeDecoder().decode(in.get("audibleDiagData")), StandardCharsets.UTF_8).split(",");
			byte[] bytes = new byte[hex.length];
			for (int i = 0; i < hex.length; i++)
				bytes[i] = (byte) Integer.parseInt(hex[i], 16);
			diagBytes = bytes;
			return "0000";
		} catch (RuntimeException e) {
			return "0010"; // no diagnosis bytes
		}
	}
}
