/*
 * Unit tests on the shared smart-home helpers: Parser's JSON field lookup, device objects built
 * from an XML device list, a dryer's XML update, Logger's byte dump and DeviceManager's merging of
 * device lists. The XML and JSON inputs are built inline, and each assertion pins one rule the
 * service and account code rely on, including what comes back for missing fields and malformed
 * input. Parser and DeviceManager are fetched as singletons.
 */
package com.lge.smarthome.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lge.smarthome.common.device.Device;
import com.lge.smarthome.common.device.DeviceListGenerator;
import com.lge.smarthome.common.device.DeviceManager;
import com.lge.smarthome.common.device.Dryer;
import com.lge.smarthome.common.device.Oven;
import com.lge.smarthome.common.device.Refrigerator;
import com.lge.smarthome.common.device.Washer;
import com.lge.smarthome.common.manager.Parser;
import com.lge.smarthome.common.util.Logger;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The rules the smart-home service and account client rest on: reading RTI JSON, the device list of a login reply, a dryer's update, the buffer dump. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeRulesTest {

	static String item(String id, String type, String port) {
		// The model name is "M" followed by the type, and the url and SSL flag are fixed, so only
		// id, type and port vary between items.
		return "<item><deviceId>" + id + "</deviceId><deviceType>" + type + "</deviceType><modelNm>M" + type
				+ "</modelNm><tcpUrl>127.0.0.1</tcpUrl><tcpPort>" + port + "</tcpPort><tcpSslYn>N</tcpSslYn></item>";
	}

	@Test
	public void getValueInJasonReadsBodyKeysFromBodyAndOthersFromHeader() {
		Parser parser = Parser.instance();
		String msg = "{\"Header\":{\"MCode\":\"m1\",\"Cmd\":\"no\"},\"Body\":{\"Cmd\":\"Mon\",\"CmdWId\":\"w7\",\"MCode\":\"no\"}}";
		// "Cmd" appears in both Header and Body; for this key the Body value wins.
		assertEquals("Mon", parser.getValueInJason(msg, "Cmd"));
		assertEquals("w7", parser.getValueInJason(msg, "CmdWId"));
		// "MCode" is read from Header even though Body also holds one.
		assertEquals("m1", parser.getValueInJason(msg, "MCode"));
		assertNull(parser.getValueInJason(msg, "ReturnCode"));
		// With no Header at all, a header key gives null.
		assertNull(parser.getValueInJason("{\"Body\":{\"Cmd\":\"Mon\"}}", "MCode"));
		// Input that is not JSON gives null rather than an exception.
		assertNull(parser.getValueInJason("not json", "Cmd"));
		// A numeric value comes back as its text, "0".
		assertEquals("0", parser.getValueInJason("{\"Body\":{\"ReturnCode\":0}}", "ReturnCode"));
		// An object value comes back as its JSON text.
		assertEquals("{\"a\":1}", parser.getValueInJason("{\"Body\":{\"Data\":{\"a\":1}}}", "Data"));
	}

	@Test
	public void deviceListMakesEachKnownKindWithItsLinkAndLeavesOutOthers() {
		// Types 101, 201, 202 and 301 are expected to give Refrigerator, Washer, Dryer and Oven in
		// document order; type 999 is dropped, so five items give four devices.
		List<Device> list = DeviceListGenerator.makeDeviceList("<lgedmRoot><returnCd>0000</returnCd><deviceList>" + item("r", "101", "1")
				+ item("w", "201", "2") + item("d", "202", "3") + item("o", "301", "4") + item("t", "999", "5") + "</deviceList></lgedmRoot>");
		assertEquals(4, list.size());
		assertTrue(list.get(0) instanceof Refrigerator && list.get(1) instanceof Washer && list.get(2) instanceof Dryer
				&& list.get(3) instanceof Oven);
		assertEquals("w", list.get(1).getDeviceId());
		assertEquals("127.0.0.1", list.get(1).getTcpUrl());
		assertEquals("2", list.get(1).getTcpPort());
		assertEquals("N", list.get(1).getTcpSslYn());
		// An unclosed item makes the whole result null, not an empty list.
		assertNull(DeviceListGenerator.makeDeviceList("<r><item></r>"));

		// An item without a type is left out, and a field an item leaves out is not the one before.
		list = DeviceListGenerator.makeDeviceList("<r><item><deviceId>x</deviceId></item>" + item("w", "201", "2")
				+ "<item><deviceId>v</deviceId><deviceType>202</deviceType></item></r>");
		// The first item has no deviceType and is dropped.
		assertEquals(2, list.size());
		assertEquals("v", list.get(1).getDeviceId());
		// The last item's model name and url stay null, rather than carrying over the washer's
		// values parsed before it.
		assertNull(list.get(1).getModelName());
		assertNull(list.get(1).getTcpUrl());
	}

	@Test
	public void dryerUpdateKeepsEachFieldItsTagsName() {
		Dryer dryer = new Dryer("d");
		// Tag names become the keys, upper-cased; "State" is read back as "STATE".
		dryer.update("<dryer><State>1</State><Remain>42</Remain><Other>x</Other></dryer>");
		assertEquals("1", dryer.getValue("STATE"));
		assertEquals("42", dryer.getValue("REMAIN"));
	}

	@Test
	public void bufferDumpShowsEveryByteFromTheOffset() {
		byte[] buff = new byte[16];
		// Values run 0 to 300 and wrap into the byte range: i = 13 gives 260, stored as 4.
		for (int i = 0; i < buff.length; i++) buff[i] = (byte) (i * 20);
		ShadowLog.clear();
		// Offset 3 with length 12 covers indices 3 to 14.
		Logger.showBufferContent(buff, 3, 12);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("showBufferContent");
		// Three log entries: one before the rows, then rows of at most ten bytes.
		assertEquals(3, logs.size());
		// Row labels count from the offset, and bytes print unsigned: index 12 holds (byte) 240,
		// that is -16, yet it shows as 240.
		assertEquals("0 : 60-80-100-120-140-160-180-200-220-240", logs.get(1).msg);
		// The second row starts at label 10 and holds the last two bytes, 260 and 280 wrapped to 4
		// and 24.
		assertEquals("10 : 4-24", logs.get(2).msg);
	}

	@Test
	public void deviceManagerReplacesADeviceByIdAndKeepsTheRest() {
		DeviceManager devices = DeviceManager.instance();
		assertTrue(devices.makeup("<r>" + item("w", "201", "1") + item("d", "202", "2") + "</r>"));
		// A second list that names only "w" replaces that device, here with port 7, and leaves "d"
		// in place.
		assertTrue(devices.makeup("<r>" + item("w", "201", "7") + "</r>"));
		assertEquals("7", devices.getDevice("w").getTcpPort());
		assertTrue(devices.getDevice("d") instanceof Dryer);
		// A list with no items and a null input both report false.
		assertFalse(devices.makeup("<r></r>"));
		assertFalse(devices.makeup(null));
	}
}
