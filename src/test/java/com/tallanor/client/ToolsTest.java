/*
 * Checks TimeModel's conversions and formats and JHistory's pairing of start and end arrays. It
 * then checks that UlucuSign's cloud-history sign is a hex HMAC-SHA1, followed after ';' by the
 * Base64 key it was computed over.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.tallanor.client.model.UlucuSign;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.sdk.JHistory;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Time tools, and the sign of the cloud history queries. */
public class ToolsTest extends StandInTest {

	@Test
	public void timeFormatsAndHistoryPairs() {
		// Seconds given as text become milliseconds: "12" gives 12000.
		assertEquals(12000L, TimeModel.getUTCMillis("12"));
		assertEquals(1700000000, TimeModel.getUTC("1700000000"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
				TimeModel.formatYMDhms(1700000000));
		assertEquals(TimeModel.formatYMDhms(1700000000), TimeModel.formatYMDhms("1700000000"));
		// 90061 seconds is 1 day (86400) + 1 hour (3600) + 1 minute (60) + 1 second, written with
		// Chinese unit marks.
		assertEquals("1天1时1分1秒", TimeModel.formatDhms(90061));

		// Pairs stop at the shorter array, so the third end is dropped, leaving 10–15 and 20–25.
		List<JHistory> pairs = JHistory.ParseJHistory(new int[] {10, 20}, new int[] {15, 25, 30});
		assertEquals(2, pairs.size());
		assertEquals(20, pairs.get(1).getStartTime());
		assertEquals(25, pairs.get(1).getEndTime());
	}

	@Test
	public void cloudHistorySignIsAnHmacAndItsKey() throws Exception {
		String sign = new UlucuSign().queryCloudHistory("1001", 1, "100", "200");
		String[] parts = sign.split(";");
		// The decoded key starts with the secret id and 86400, separated by ';'. Searching for ';'
		// from index 15 skips the first separator.
		String key = new String(Base64.decode(parts[1], Base64.NO_WRAP));
		assertEquals("YOUR_SECRET_ID;86400", key.substring(0, key.indexOf(';', 15)));

		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec("YOUR_SECRET_KEY".getBytes(), "HmacSHA1"));
		StringBuilder hex = new StringBuilder();
		// The HMAC covers device, channel, start, end and the decoded key, joined by ';'.
		for (byte b : mac.doFinal(("1001;1;100;200;" + key).getBytes())) {
			hex.append(String.format("%02x", b));
		}
		assertEquals(hex.toString(), parts[0]);

		// The system property replaces the secret id at the head of the key. It is cleared in
		// finally so later tests do not see it.
		System.setProperty("tallanor.sign.secretId", "app-id");
		try {
			sign = new UlucuSign().queryCloudHistory("1001", 1, "100", "200");
		} finally {
			System.clearProperty("tallanor.sign.secretId");
		}
		assertEquals("app-id;", new String(Base64.decode(sign.split(";")[1], Base64.NO_WRAP)).substring(0, 7));
	}
}
