package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tallanor.client.sdk.JAYSDKParam;
import com.tallanor.client.sdk.AYClientSDKModel;
import com.tallanor.stubs.NativeState;

import org.junit.Test;

public class AccountTest extends StandInTest {

	@Test
	public void setUpFailsBeforeInitThenWorks() {
		assertFalse(client.Login("a@b.c", "x"));
		assertEquals(1, client.mLastErrorCode);

		assertTrue(client.initSDK(new com.tallanor.client.sdk.base.web.JAYWebCfg(), "oem-key", "en"));
		assertEquals("oem-key", NativeState.oemKey);
		assertEquals("en", NativeState.language);
		assertEquals(-1, client.queryPhoneType());
		assertEquals("stand-in 1.0", client.GetVersion());
		assertEquals(client.GetVersion(), client.GetJarVersion());
		client.SetCompanyMode("school.example");
		assertTrue(client.getKindergarten());
		client.SetCompanyMode("");
		assertFalse(client.getKindergarten());
	}
}
