// Stand-in for the smart-home servers: the device-management open API (User/Login_v3, Logout,
// SessionReqSvc, XML over HTTPS) and the Smart Home Server member API (/sh/rest/memberHttp/*, JSON
// over HTTPS). It keeps members, their devices and the open sessions, and answers each request from
// them.
package stubs.smarthome;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubs.dm.DmServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;

public class SmartHomeServer {

	/** Terms the server offers: type and version. */
	private static final String[][] TERMS = { { "A", "1.2" }, { "B", "2.0" } };

	private final HttpsServer server;
	private final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();
	private final Map<String, List<String>> devices = new ConcurrentHashMap<>();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** "path session" of each open-API request, in order. */
	public final List<String> seen = new CopyOnWriteArrayList<>();

	public SmartHomeServer() throws Exception {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(DmServer.sslContext()));
		server.createContext("/lgehadm/api/User/", this::openApi);
		server.createContext("/sh/rest/memberHttp/", this::member);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void addMember(String id, String password, String secondEmail) {
		Map<String, String> m = new HashMap<>();
		m.put("mbrId", id);
		m.put("mbrPwd", password);
		m.put("hdqtrEmailAddr", secondEmail);
		members.put(id, m);
	}

	public void addDevice(String memberId, String deviceId, String type, int tcpPort) {
		devices.computeIfAbsent(memberId, k -> new CopyOnWriteArrayList<>()).add("<item><deviceId>" + deviceId
				+ "</deviceId><deviceType>" + type + "</deviceType><modelNm>M" + type + "</modelNm><regDt>20120101</regDt>"
				+ "<alias>" + deviceId + "</alias><tcpUrl>127.0.0.1</tcpUrl><tcpPort>" + tcpPort
				+ "</tcpPort><tcpSslYn>N</tcpSslYn></item>");
	}

	public boolean hasSession(String session) {
		return session != null && sessions.containsKey(session);
	}

	private void openApi(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		String session = cookie != null && cookie.startsWith("JSESSIONID=") ? cookie.substring(11) : null;
		seen.add(path + " " + session);
		byte[] body = ex.getRequestBody().readAllBytes();
		int status = 200;
		String reply;
		try {
			if (path.endsWith("/Login_v3")) {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
				String id = doc.getElementsByTagName("userId").item(0).getTextContent();
				String pwd = new String(Base64.getDecoder().decode(doc.getElementsByTagName("passwd").item(0).getTextContent()),
						StandardCharsets.UTF_8);
				Map<String, String> m = members.get(id);
				if (m == null || !m.get("mbrPwd").equals(pwd)) {
					status = 401;
					reply = result("0102", m == null ? "unknown user" : "wrong password", "");
				} else {
					String newSession = UUID.randomUUID().toString().replace("-", "");
					sessions.put(newSession, id);
					ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + newSession + "; Path=/; Secure");
					reply = result("0000", "OK", "<deviceList>" + String.join("", devices.getOrDefault(id, List.of())) + "</deviceList>");
				}
			} else if (!hasSession(session)) {
				status = 401;
				reply = result("0106", "no session", "");
			} else if (path.endsWith("/Logout")) {
				String user = ex.getRequestHeaders().getFirst("x-lgedm-userId");
				if (sessions.get(session).equals(user)) {
					sessions.remove(session);
					reply = result("0000", "OK", "");
				} else {
					status = 403;
					reply = result("0107", "session of another user", "");
				}
			} else if (path.endsWith("/SessionReqSvc")) {
				reply = result("0000", "OK", "");
			} else {
				status = 404;
				reply = result("0404", "no such path", "");
			}
		} catch (Exception e) {
			status = 400;
			reply = result("0400", String.valueOf(e), "");
		}
		send(ex, status, "text/xml;charset=utf-8", reply);
	}

	private static String result(String code, String message, String data) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><lgedmRoot><returnCd>" + code + "</returnCd><returnMsg>" + message
				+ "</returnMsg>" + data + "</lgedmRoot>";
	}

	private void member(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		String op = path.substring(path.lastIndexOf('/') + 1);
		byte[] body = ex.getRequestBody().readAllBytes();
		Map<String, List<String>> p = params(ex.getRequestURI().getRawQuery());
		String type = ex.getRequestHeaders().getFirst("Content-type");
		try {
			if (type != null && type.startsWith("application/json")) {
				JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
				for (java.util.Iterator<String> k = json.keys(); k.hasNext();) {
					String key = k.next();
					p.put(key, List.of(json.getString(key)));
				}
			} else {
				params(new String(body, StandardCharsets.UTF_8)).forEach(p::put);
			}
			String id = one(p, "mbrId");
			Map<String, String> m = id == null ? null : members.get(id);
			String code = "shs.0000";
			Object result = JSONObject.NULL;
			switch (op) {
			case "dupcheckmail":
				if (members.containsKey(one(p, "emailAddr"))) code = "USR.2003";
				break;
			case "signup":
				if (m != null) {
					code = "USR.2003";
					break;
				}
				m = new HashMap<>();
				for (Map.Entry<String, List<String>> e : p.entrySet()) m.put(e.getKey(), e.getValue().get(0));
				members.put(id, m);
				result = new JSONObject().put("mbrId", id);
				break;
			case "findEmailId":
				code = "USR.2001";
				for (Map<String, String> each : members.values()) {
					if (java.util.Objects.equals(each.get("hdqtrEmailAddr"), one(p, "srvcEmailAddr"))) {
						code = "shs.0000";
						result = new JSONObject().put("mbrId", each.get("mbrId"));
					}
				}
				break;
			case "findPassword":
				if (m == null) code = "USR.2001";
				else if (!java.util.Objects.equals(m.get("hdqtrEmailAddr"), one(p, "emailAddr"))) code = "USR.2004";
				else result = new JSONObject().put("mailTo", one(p, "emailAddr"));
				break;
			case "profile":
				if (m == null) code = "USR.2001";
				else result = new JSONObject().put("mbrId", id).put("emailAddr", m.get("hdqtrEmailAddr"))
						.put("lclFirstNm", m.get("lclFirstNm")).put("lclLastNm", m.get("lclLastNm")).put("cntryCode", m.get("cntryCode"));
				break;
			case "clause":
				JSONArray terms = new JSONArray();
				for (String[] t : TERMS) {
					if (one(p, "clsType") == null || t[0].equals(one(p, "clsType"))) {
						terms.put(new JSONObject().put("clsType", t[0]).put("clsVer", t[1]).put("clsLang", one(p, "clsLang")));
					}
				}
				result = terms;
				break;
			case "subscribeService":
				if (m == null) code = "USR.2001";
				else if (!m.get("mbrPwd").equals(one(p, "mbrPwd"))) code = "USR.2002";
				else {
					for (Map.Entry<String, List<String>> e : p.entrySet()) {
						if (!e.getValue().get(0).isEmpty() && !e.getKey().equals("mbrPwd")) m.put(e.getKey(), e.getValue().get(0));
					}
					if (m.containsKey("newMbrPwd")) m.put("mbrPwd", m.remove("newMbrPwd"));
				}
				break;
			case "authMail":
				if (m == null) code = "USR.2001";
				else result = new JSONObject().put("mailTo", m.get("hdqtrEmailAddr"));
				break;
			default:
				send(ex, 404, "application/json", "{}");
				return;
			}
			JSONObject reply = new JSONObject().put("body",
					new JSONObject().put("code", code).put("message", code.equals("shs.0000") ? "OK" : "refused").put("result", result));
			send(ex, 200, "application/json;charset=utf-8", reply.toString());
		} catch (Exception e) {
			send(ex, 400, "text/plain", String.valueOf(e));
		}
	}

	private static String one(Map<String, List<String>> p, String key) {
		List<String> v = p.get(key);
		return v == null ? null : v.get(0);
	}

	private static Map<String, List<String>> params(String s) {
		Map<String, List<String>> p = new HashMap<>();
		if (s == null || s.isEmpty()) return p;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
		}
		return p;
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws java.io.IOException {
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
