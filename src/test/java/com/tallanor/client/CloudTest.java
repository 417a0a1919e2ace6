/*
 * Tests for cloud storage and public live on one owned camera. Cloud calls go in order:
 * EnableCloudStorage, then GetCloudStorageInfo, then queryCloudHistory before getHistory for the
 * same window, and getM3u8FileURL before getM3u8Url. Time values are UTC seconds passed as
 * strings. CloudDay and PublicLiveModel are shared singletons, so company mode is reset at the
 * end.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.PublicLiveModel;
import com.tallanor.client.model.tools.CloudDay;
import com.tallanor.client.model.tools.TimeModel;
import com.tallanor.client.sdk.JCloudStorageInfo;
import com.tallanor.client.sdk.JHistory;
import com.tallanor.stubs.NativeState;

import org.junit.Test;

import java.util.List;

/** Cloud storage and its history, and public live by company. */
public class CloudTest extends StandInTest {

	private static final String CAM = "CAM-0000000001";

	@Test
	public void cloudStorageDaysHistoryAndUrls() {
		ownCamera("ann@example.com", CAM);
		// Before storage is enabled there is no info to fetch.
		assertFalse(client.GetCloudStorageInfo());
		// The first argument is the channel, as getChannelId confirms below.
		assertTrue(client.EnableCloudStorage(2, 700));
		assertTrue(client.GetCloudStorageInfo());
		JCloudStorageInfo info = client.getCloudStorageInfo();
		assertEquals(2, info.getChannelId());
		assertTrue(CloudDay.getInstance().parse(info));
		assertEquals(7, CloudDay.getInstance().getDayList().size());
		String today = TimeModel.formatYMDhms(TimeModel.getUTC());
		// Characters 8 and 9 of the formatted time are taken as the day, and today must be the
		// first day entry.
		assertEquals(today.substring(8, 10), CloudDay.getInstance().getDayList().get(0));

		// the test's own call: storage began three hours ago, so the cloud holds three hours now
		NativeState.cameras.get(CAM).cloudStart -= 3 * 3600;
		// start is moved back three hours to match the shifted cloud start. The window from 10
		// minutes before start to 2 h 10 m after it must merge into one recording, clipped at
		// start.
		int start = TimeModel.getUTC(info.getStartTime()) - 3 * 3600, now = TimeModel.getUTC();
		String end = String.valueOf(start + 2 * 3600 + 600);
		assertTrue(client.queryCloudHistory(CAM, 2, String.valueOf(start - 600), end));
		List<JHistory> merged = client.getHistory(String.valueOf(start - 600), end);
		assertEquals(1, merged.size());
		assertEquals(start, merged.get(0).getStartTime());
		assertEquals(start + 2 * 3600 + 600, merged.get(0).getEndTime());
		assertTrue(client.queryCloudHistory(CAM, 2, String.valueOf(start), String.valueOf(now + 7200)));
		int last = client.getHistory(String.valueOf(start), String.valueOf(now + 7200)).get(0).getEndTime();
		// A window reaching two hours into the future ends at the present, with 20 s of slack for
		// the time the test itself takes.
		assertTrue(last >= now && last <= now + 20);
		// Channel 1 has no cloud storage, so the query fails.
		assertFalse(client.queryCloudHistory(CAM, 1, String.valueOf(start), end));

		// A window lying entirely before the storage start yields no URL.
		assertFalse(client.getM3u8FileURL(CAM, 2, String.valueOf(start - 600), String.valueOf(start)));
		assertTrue(client.getM3u8FileURL(CAM, 2, String.valueOf(start), end));
		assertTrue(client.getM3u8Url().startsWith("http://localhost/cloud/" + CAM));
		// The URL is also reported to OnApiState as "200:" followed by the URL.
		assertEquals("200:" + client.getM3u8Url(), apiStates.get(apiStates.size() - 1));
		assertTrue(client.getTestURL(CAM, ClientModel.ServerTest));
		// ServerTest yields a live URL that carries the rate of 700.
		assertEquals("http://localhost/live/" + CAM + ".m3u8?rate=700", client.getM3u8Url());
	}

	@Test
	public void cloudDaysAreCutToTheStoredSpan() {
		JCloudStorageInfo info = new JCloudStorageInfo();
		// iCycle has no setter here, so reflection sets it to seven days.
		org.robolectric.util.ReflectionHelpers.setField(info, "iCycle", 7 * 86400);
		int now = TimeModel.getUTC();
		info.setStartTime(String.valueOf(now - 86400));
		info.setEndTime(String.valueOf(now + 2 * 86400));
		assertTrue(CloudDay.getInstance().parse(info));
		// A span from one day ago to two days ahead must yield three entries.
		assertEquals(3, CloudDay.getInstance().getYearList().size());
		info.setStartTime(String.valueOf(now + 60));
		// A start in the future makes parsing fail and leaves the lists empty.
		assertFalse(CloudDay.getInstance().parse(info));
		assertTrue(CloudDay.getInstance().getMonthList().isEmpty());
	}

	@Test
	public void publicLiveNeedsACompanyId() {
		ownCamera("ann@example.com", CAM);
		assertTrue(client.EnablePublic(1));
		PublicLiveModel live = PublicLiveModel.getInstance();
		live.SetCompanyMode("");
		// Without a company id, public live info is refused.
		assertFalse(live.getPlayInfo(CAM, 1, "secret-id", "secret-key"));

		client.SetCompanyMode("company-7");
		assertTrue(live.getPlayInfo(CAM, 1, "secret-id", "secret-key"));
		assertEquals(CAM, live.getDeviceBasic().getDeviceSN());
		assertEquals(2, live.getChannelFullInfo().size());
		// Resets the shared company mode so that later tests start without it.
		client.SetCompanyMode("");
	}
}
