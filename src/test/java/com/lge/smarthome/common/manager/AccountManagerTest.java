/*
 * Tests AccountManager's listener-based calls and its direct-return calls against a local
 * SmartHomeServer, started for each test with one member. ServerConstant is pointed at localhost
 * and that server's port before the singleton manager is fetched. The listener stores "requestType
 * processStatus" in `last`, and each assertion reads it right after the call, so these calls are
 * expected to report before they return. In every case checked, status 0 marks success and -1
 * failure.
 */
package com.lge.smarthome.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lge.smarthome.SmartHomeTestRunner;
import com.lge.smarthome.common.model.ServerResponse;
import com.lge.smarthome.common.util.ServerConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.smarthome.SmartHomeServer;

/** AccountManager's calls against the stand-in member server, known and unknown accounts. */
@RunWith(SmartHomeTestRunner.class)
public class AccountManagerTest {

	/**
	 * ID logs in with MAIL as its second address; NOBODY is never added to the server.
	 */
	static final String ID = "kim@home.example", MAIL = "kim@mail.example", NOBODY = "nobody@home.example";

	SmartHomeServer server;
	AccountManager accounts;
	String last;
	/**
	 * Overwritten on each callback, so only the latest result is kept.
	 */
	final CommonAccountListener listener = (requestType, processStatus, response) -> last = requestType + " " + processStatus;

	@Before
	public void start() throws Exception {
		server = new SmartHomeServer();
		server.addMember(ID, "secret", MAIL);
		// Each test gets a new server on its own port, so the address is set again before every
		// test.
		ServerConstant.setSmartHomeServerMode("localhost:" + server.port());
		accounts = AccountManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		// Stops the server so its socket does not outlive the test.
		server.stop();
	}

	@Test
	public void createAccountMakesAMemberThatIsTakenAndHasAProfile() {
		accounts.checkExistAccount("park@home.example", "KR", listener);
		// An address not yet taken reports 0.
		assertEquals(AccountManager.REQ_CHECK_EXIST + " 0", last);
		accounts.createAccount("Min", "Park", "park@home.example", "pw1", "park@mail.example", "010", "KR", "+9",
				new ArrayList<>(Arrays.asList("1.2")), new ArrayList<>(Arrays.asList("ko")), new ArrayList<>(Arrays.asList("A")), listener);
		assertEquals(AccountManager.REQ_CREATE_ACCOUNT + " 0", last);
		accounts.checkExistAccount("park@home.example", "KR", listener);
		// Once the account exists, the same check reports -1.
		assertEquals(AccountManager.REQ_CHECK_EXIST + " -1", last);
		// getProfile returns the profile directly, and null for an unknown member.
		assertEquals("Park", accounts.getProfile("KR", "park@home.example", "1").getLclLastNm());
		assertNull(accounts.getProfile("KR", NOBODY, "1"));
	}

	@Test
	public void findEmailIdInBothFormsAnswersTheMemberOfASecondAddress() {
		accounts.findEmailID(MAIL, "KR", listener);
		assertEquals(AccountManager.REQ_FIND_EMAILID + " 0", last);
		accounts.findEmailID("stranger@mail.example", "KR", listener);
		assertEquals(AccountManager.REQ_FIND_EMAILID + " -1", last);
		// The direct form's result is a map, whose "mbrId" entry names the member who owns the
		// address.
		assertEquals(ID, ((Map<?, ?>) accounts.findEmailId("KR", MAIL).getResult()).get("mbrId"));
	}

	@Test
	public void findPasswordInBothFormsNeedsTheMembersSecondAddress() {
		accounts.findPassword(ID, MAIL, "KR", listener);
		assertEquals(AccountManager.REQ_FIND_PASSWORD + " 0", last);
		accounts.findPassword(NOBODY, MAIL, "KR", listener);
		assertEquals(AccountManager.REQ_FIND_PASSWORD + " -1", last);
		// "shs.0000" is the code of success; a second address that does not match the member gives
		// another code.
		assertEquals("shs.0000", accounts.findPassword("KR", ID, MAIL).getCode());
		ServerResponse wrong = accounts.findPassword("KR", ID, "other@mail.example");
		assertTrue(!"shs.0000".equals(wrong.getCode()));
	}

	@Test
	public void getTermsAnswersTheAskedTypeOrAll() {
		// Asking for type "A" returns only that type's terms.
		accounts.getTerms("A", "KR", "ko", (requestType, processStatus, response) -> last = requestType + " " + processStatus + " " + response);
		assertTrue(last.startsWith(AccountManager.REQ_GET_TERMS + " 0 ") && last.contains("\"clsType\":\"A\"") && !last.contains("\"B\""));
		// A null type returns the terms of every type.
		accounts.getTerms(null, "KR", "ko", (requestType, processStatus, response) -> last = response);
		assertTrue(last.contains("\"clsType\":\"A\"") && last.contains("\"clsType\":\"B\""));
	}

	@Test
	public void subscribeServiceNeedsThePasswordAndChangesIt() {
		accounts.subscribeService(ID, "guess", "010", "Su", "Kim", MAIL, "KR", "ko", "+9", "new", MAIL, listener);
		// A wrong current password is refused.
		assertEquals(AccountManager.REQ_SUBSCRIBE_SERVICE + " -1", last);
		accounts.subscribeService(ID, "secret", "010", "Su", "Kim", MAIL, "KR", "ko", "+9", "new", MAIL, listener);
		// The right password succeeds and sets "new" as the password.
		assertEquals(AccountManager.REQ_SUBSCRIBE_SERVICE + " 0", last);
		// Logging in with "new" now works, which proves the change above.
		accounts.subscribeService(ID, "new", "010", "Su", "Kim", MAIL, "KR", "ko", "+9", "", MAIL, listener);
		assertEquals(AccountManager.REQ_SUBSCRIBE_SERVICE + " 0", last);
	}

	@Test
	public void sendAuthMailOnlyToAMember() {
		accounts.sendAuthMail("KR", ID, listener);
		// Only a known member gets the mail.
		assertEquals(AccountManager.REQ_SEND_AUTH_MAIL + " 0", last);
		accounts.sendAuthMail("KR", NOBODY, listener);
		assertEquals(AccountManager.REQ_SEND_AUTH_MAIL + " -1", last);
	}
}
