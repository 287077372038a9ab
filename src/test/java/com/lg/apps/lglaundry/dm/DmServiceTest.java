/*
 * Runs each DmService call against a DmServer started per test, with one user who owns a washer
 * and a dryer. Each test logs in first, because every later call needs the session id that login
 * returns. Replies come back as lists of DmEntity, and the tests read either the return code or,
 * through reflection, fields that have no getter.
 */
package com.lg.apps.lglaundry.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lg.apps.lglaundrydiagnosis.global.CRegion;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.dm.DmServer;

/**
 * The DmService jobs against the stand-in server, one per purpose, as a logged-in user would call
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class DmServiceTest {
	DmServer server;
	DmService dm = new DmService();
	/**
	 * The washer device is kept as a field so tests can compare replies with its diagData, monData
	 * and ruleData.
	 */
	DmServer.Device washer = new DmServer.Device("WM-1", "202", "F1234", "127.0.0.1", 5000, "Y");

	@Before
	public void start() throws Exception {
		server = new DmServer().user("kim", "secret", washer,
				new DmServer.Device("DR-1", "201", "D5678", "127.0.0.1", 5001, "N")).start();
		// Points the service at the region's server URL, where the started DmServer answers.
		dm.setLocalURL(CRegion.getServerURL());
	}

	@After
	public void stop() {
		server.stop();
	}

	static String pw(String plain) {
		// The user was registered with the plain password, and logins send this
		// Md5Encrypt.base64Encoding of its bytes.
		return Md5Encrypt.base64Encoding(plain.getBytes());
	}

	/** DmEntity keeps these fields without getters: the server's reply is read as stored. */
	static String field(DmEntity e, String name) throws Exception {
		Field f = DmEntity.class.getDeclaredField(name);
		// setAccessible lets the test read the private field.
		f.setAccessible(true);
		return (String) f.get(e);
	}

	DmEntity login() throws Exception {
		// Logs in with Y; the first entity of the reply carries the session id used afterwards.
		return dm.dmLogIn3("kim", pw("secret"), "Y").get(0);
	}

	@Test
	public void logInGivesTheDevicesOrTheReason() throws Exception {
		List<DmEntity> devices = dm.dmLogIn3("kim", pw("secret"), "Y");
		assertEquals(2, devices.size());
		DmEntity first = devices.get(0);
		assertEquals("0000", first.getReturnCd());
		assertEquals("WM-1", first.getDeviceId());
		assertEquals("202", first.getDeviceType());
		assertEquals("F1234", first.getModelNm());
		assertEquals("127.0.0.1", first.getTcpUrl());
		assertEquals("5000", first.getTcpPort());
		assertEquals("Y", first.getTcpSslYn());
		assertEquals("N", devices.get(1).getTcpSslYn());
		assertEquals(36, first.getSessionId().length());

		// A failure still comes as a one-entry list whose return code gives the reason: 0202 for a
		// wrong password and 0201 for an unknown user.
		assertEquals("0202", dm.dmLogIn3("kim", pw("wrong"), "Y").get(0).getReturnCd());
		assertEquals("0201", dm.dmLogIn2("nobody", pw("secret"), "Y").get(0).getReturnCd());
		// already logged in: refused unless the user agrees to end the other session
		assertEquals("0004", dm.dmLogIn2("kim", pw("secret"), "N").get(0).getReturnCd());
		// dmLogIn with type 201 returns only the dryer.
		List<DmEntity> dryers = dm.dmLogIn("kim", pw("secret"), "201", "Y");
		assertEquals(1, dryers.size());
		assertEquals("DR-1", dryers.get(0).getDeviceId());
		// The later Y login ended the first session, so the first session id is now refused with
		// 0102.
		assertEquals("0102", dm.SessionReqSvc(first.getSessionId(), "kim", "202", "WM-1").get(0).getReturnCd());
	}

	@Test
	public void sessionIsKeptUntilLogOut() throws Exception {
		String sid = login().getSessionId();
		assertEquals("0000", dm.SessionReqSvc(sid, "kim", "202", "WM-1").get(0).getReturnCd());
		// A valid session id presented under another user name is refused as well.
		assertEquals("0102", dm.SessionReqSvc(sid, "lee", "202", "WM-1").get(0).getReturnCd());
		assertEquals("0000", dm.dmLogOut(sid, "kim", "202", "WM-1").get(0).getReturnCd());
		// After logout the same session id is refused.
		assertEquals("0102", dm.SessionReqSvc(sid, "kim", "202", "WM-1").get(0).getReturnCd());
	}

	@Test
	public void diagnosisIsRequestedListedAndRead() throws Exception {
		String sid = login().getSessionId();
		// Requesting a diagnosis returns a new diagId, and both listing and reading by that id
		// find the washer's data.
		String diagId = field(dm.dmDiagReqSvc(sid, "kim", "202", "WM-1").get(0), "diagId");
		List<DmEntity> list = dm.dmDiagListSvc(sid, "kim", "202", "WM-1");
		assertEquals(1, list.size());
		assertEquals(diagId, field(list.get(0), "diagId"));
		DmEntity detail = dm.dmDiagDtlSvc(sid, "kim", "202", "WM-1", diagId).get(0);
		assertEquals("0000", detail.getReturnCd());
		assertEquals(washer.diagData, field(detail, "digData"));
		// An unknown diagId gives 0010, and an unknown device gives 0101.
		assertEquals("0010", dm.dmDiagDtlSvc(sid, "kim", "202", "WM-1", "W9").get(0).getReturnCd());
		assertEquals("0101", dm.dmDiagReqSvc(sid, "kim", "202", "OTHER").get(0).getReturnCd());
	}

	@Test
	public void monitoringStartsIsReadAndStops() throws Exception {
		String sid = login().getSessionId();
		String workId = field(dm.dmMonSvc(sid, "kim", "202", "WM-1", "Start").get(0), "workId");
		// A second Start while monitoring is running is refused with 0100, and so is a second
		// Stop.
		assertEquals("0100", dm.dmMonSvc(sid, "kim", "202", "WM-1", "Start").get(0).getReturnCd());
		assertEquals(washer.monData, field(dm.dmMonDtlSvc(sid, "kim", "202", "WM-1", workId).get(0), "monData"));
		assertEquals("0000", dm.dmMonSvc(sid, "kim", "202", "WM-1", "Stop").get(0).getReturnCd());
		assertEquals("0100", dm.dmMonSvc(sid, "kim", "202", "WM-1", "Stop").get(0).getReturnCd());
	}

	@Test
	public void contentsAreListedAndDownloaded() throws Exception {
		String sid = login().getSessionId();
		List<DmEntity> courses = dm.dmContentsUpdateCheck(sid, "kim", "202", "WM-1", "course");
		assertEquals(2, courses.size());
		assertEquals("Sportswear", field(courses.get(1), "courseName"));
		assertEquals("0000", dm.dmContentsUpdate(sid, "kim", "202", "WM-1", "course", "C02").get(0).getReturnCd());
		// Reading the downloaded course gives back the C02 that was just downloaded.
		assertEquals("C02", field(dm.dmContentsdownlodedcourse(sid, "kim", "202", "WM-1", "course").get(0), "course"));
		assertEquals("0010", dm.dmContentsUpdate(sid, "kim", "202", "WM-1", "course", "C99").get(0).getReturnCd());
	}

	@Test
	public void washerIsControlledAndItsWorkListed() throws Exception {
		String sid = login().getSessionId();
		assertEquals("0000", dm.dmWasherCtrlSvc(sid, "kim", "202", "WM-1", "Power", "Off").get(0).getReturnCd());
		// The door command is refused with 0100, and, as the paging below shows, it adds no work
		// entry.
		assertEquals("0100", dm.dmWasherCtrlSvc(sid, "kim", "202", "WM-1", "Door", "Open").get(0).getReturnCd());
		dm.dmDiagReqSvc(sid, "kim", "202", "WM-1");
		dm.dmWasherCtrlSvc(sid, "kim", "202", "WM-1", "WrinkleCare", "On");

		// An empty start id with a count of 2 lists the two newest entries, newest first.
		List<DmEntity> newest = dm.dmWorkList(sid, "kim", "202", "WM-1", "", "2");
		assertEquals(2, newest.size());
		assertEquals("Ctrl", field(newest.get(0), "workType"));
		assertEquals("Diag", field(newest.get(1), "workType"));
		// Passing the oldest workId shown continues with older entries, and only the power command
		// is left.
		List<DmEntity> older = dm.dmWorkList(sid, "kim", "202", "WM-1", field(newest.get(1), "workId"), "2");
		assertEquals(1, older.size());
		assertNotEquals(field(newest.get(0), "workId"), field(older.get(0), "workId"));
	}

	@Test
	public void aCallThatFailsGivesNoReplyNotTheLastOne() throws Exception {
		String sid = login().getSessionId();
		assertEquals("0000", dm.SessionReqSvc(sid, "kim", "202", "WM-1").get(0).getReturnCd());
		server.stop(); // the server goes away
		// With the server gone, each call returns null instead of a reply, including the session
		// check that succeeded just before.
		assertNull(dm.dmLogIn("kim", pw("secret"), "202", "Y"));
		assertNull(dm.SessionReqSvc(sid, "kim", "202", "WM-1"));
		assertNull(dm.dmWasherCtrlSvc(sid, "kim", "202", "WM-1", "Power", "Off"));
	}

	@Test
	public void ruleDataIsRead() throws Exception {
		String sid = login().getSessionId();
		assertEquals(washer.ruleData, field(dm.dmReqRuleData(sid, "kim", "202", "WM-1").get(0), "ruleData"));
		// A session id the server never issued gives 0102.
		assertEquals("0102", dm.dmReqRuleData("stale", "kim", "202", "WM-1").get(0).getReturnCd());
	}
}
