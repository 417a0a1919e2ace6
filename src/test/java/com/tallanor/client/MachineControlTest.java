/*
 * Checks that MachineControl and LGControl turn each query or setting into a JSON text that the
 * current camera receives. It also checks that ParseMachineControl fills the matching reply holder
 * or sets the client's last error code. Every test starts from the empty NativeState and callback
 * that StandInTest sets up. The command test must own a camera and pick a channel before sending,
 * because NativeState.cameras keeps what arrives by serial. Parsed replies stay in the holders
 * that getInstance returns, so a later reply can leave an earlier one's data in place.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tallanor.client.model.machinecontrol.MachineControl;
import com.tallanor.client.model.machinecontrol.lg.JFacility;
import com.tallanor.client.model.machinecontrol.lg.LGControl;
import com.tallanor.stubs.NativeState;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Device commands as JSON, and parsing the device's replies. */
public class MachineControlTest extends StandInTest {

	private final MachineControl machine = MachineControl.getInstance();
	private final LGControl lg = LGControl.getInstance();

	/**
	 * Hands the reply's bytes and their full count to ParseMachineControl, which returns false for
	 * a reply it rejects.
	 */
	private boolean parse(String json) {
		byte[] data = json.getBytes();
		return machine.ParseMachineControl(data, data.length);
	}

	@Test
	public void everyCommandReachesTheCamera() throws Exception {
		// Commands need a logged-in owner with a current device, and channel 1 lies within the
		// camera's CHANNELS of 2.
		ownCamera("ann@example.com", "CAM-0000000001");
		client.SetChannelNum(1);
		assertTrue(machine.QueryRotate());
		assertTrue(machine.SetRotate("90", "-15"));
		assertTrue(machine.SetReboot(MachineControl.Control_Switch_On));
		assertTrue(machine.SetReset(MachineControl.Control_Switch_Off));
		assertTrue(lg.QueryMDTSensitivity());
		assertTrue(lg.SetMDTSensitivity(LGControl.Control_Sensitivity_High, "1"));
		assertTrue(lg.QueryVOXSensitivity());
		assertTrue(lg.SetVOXSensitivity(LGControl.Control_Sensitivity_Low, "0"));
		assertTrue(lg.QuerySDCard());
		assertTrue(lg.SetSDCard(LGControl.Control_Operate_Format, "1"));
		assertTrue(lg.QueryFacility());
		assertTrue(lg.SetFacility(LGControl.Control_Facility_Add, "2", "125", "40", "10"));
		assertTrue(lg.QueryAlarmDispatch());
		assertTrue(lg.SetAlarmDispatch("1", "0830", "1800"));
		assertTrue(lg.QueryDetectionRecord("20240101000000", "20240102000000"));
		assertTrue(machine.SendTest("ping"));

		// received keeps each text in order of sending, so index i answers to the i-th call above.
		List<String> received = NativeState.cameras.get("CAM-0000000001").received;
		// One code for each of the fifteen JSON commands, QueryRotate through
		// QueryDetectionRecord, in call order: 5xxxx codes come from MachineControl and 1xxxx
		// codes from LGControl. SendTest's text comes sixteenth, at index 15.
		String[] controls = {"50001", "50002", "50011", "50021", "10001", "10002", "10011", "10012", "10041",
				"10042", "10051", "10052", "10061", "10062", "10031"};
		for (int i = 0; i < controls.length; i++) {
			JSONObject sent = new JSONObject(received.get(i));
			assertEquals(controls[i], sent.getString("control"));
			assertEquals(100, sent.getInt("oem_id"));
		}
		// Index 1 is the SetRotate command, so its second argument, "-15", goes out as turn_v.
		assertEquals("-15", new JSONObject(received.get(1)).getString("turn_v"));
		// SendTest passes its text on as it is, not wrapped in JSON.
		assertEquals("ping", received.get(15));
	}

	@Test
	public void repliesFillTheirHolders() {
		// Every reply shares this head, and only control and its own fields change. A reply code
		// is its command code plus 10000: query 50001 is answered by 60001, and 10001 (MDT) by
		// 20001.
		String head = "{\"oem_id\":100,\"version\":\"1.0.0.1\",";
		assertTrue(parse(head + "\"control\":\"60001\",\"turn_h\":\"30\",\"turn_v\":\"-5\"}"));
		assertEquals("30", machine.getRotate().getTurnHorizontal());
		assertEquals("-5", machine.getRotate().getTurnVertical());

		// A number in the reply is kept as a string, so value 20 reads back as "20".
		assertTrue(parse(head + "\"control\":\"20001\",\"value\":20,\"switch\":1}"));
		assertEquals("20", lg.getMDT().getValue());
		assertTrue(parse(head + "\"control\":\"20011\",\"value\":10,\"switch\":0}"));
		assertEquals("0", lg.getVOX().getSwitchControl());
		assertTrue(parse(head + "\"control\":\"20031\",\"start_time\":\"20130402010101\","
				+ "\"end_time\":\"20130415090909\",\"value\":\"20130402010101=5\"}"));
		assertEquals("20130402010101=5", lg.getDetectionRecord().getValue());
		// An SD card reply needs switch_record, total_v and free_v. A 20041 reply with value alone
		// is refused with 5015 further down.
		assertTrue(parse(head + "\"control\":\"20041\",\"value\":1,\"switch_record\":1,\"total_v\":\"32\",\"free_v\":\"30\"}"));
		assertEquals("30", lg.getSDCard().getFreeValue());
		// A facility list fills getListValue in order; here it has two entries, the first with x
		// 125.
		assertTrue(parse(head + "\"control\":\"20051\",\"value\":[{\"index\":1,\"x\":125,\"y\":40,\"z\":10},"
				+ "{\"index\":2,\"x\":0,\"y\":0,\"z\":0}]}"));
		JFacility.JFacilityInfo first = lg.getFacility().getListValue().get(0);
		assertEquals("125", first.getX());
		assertEquals(2, lg.getFacility().getListValue().size());
		// 20052 answers a change to one facility. It sets the index but leaves the two-entry list
		// from 20051 as it was.
		assertTrue(parse(head + "\"control\":\"20052\",\"index\":2,\"value\":3}"));
		assertEquals("2", lg.getFacility().getIndex());
		assertEquals(2, lg.getFacility().getListValue().size());
		assertTrue(parse(head + "\"control\":\"20061\",\"switch\":1,\"start_time\":\"0830\",\"end_time\":\"1800\"}"));
		assertEquals("1800", lg.getAlarmDispatch().getEndTime());
		// 20021 with no fields of its own still parses as accepted.
		assertTrue(parse(head + "\"control\":\"20021\"}"));
	}

	@Test
	public void badRepliesGiveTheirErrors() {
		// Text that is not JSON gives 5018. JSON with an unknown control, a missing field or no
		// control at all gives 5015.
		assertFalse(parse("plain text"));
		assertEquals(5018, client.mLastErrorCode);
		assertFalse(parse("{\"oem_id\":100,\"version\":\"1\",\"control\":\"29999\"}"));
		assertEquals(5015, client.mLastErrorCode);
		assertFalse(parse("{\"oem_id\":100,\"version\":\"1\",\"control\":\"20041\",\"value\":1}"));
		assertEquals(5015, client.mLastErrorCode);
		assertFalse(machine.ParseMachineControl("{}".getBytes(), 3));
		assertEquals(5015, client.mLastErrorCode);
	}
}
