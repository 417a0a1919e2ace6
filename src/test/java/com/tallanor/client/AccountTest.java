/*
 * JUnit tests that drive the client's account calls and check both the boolean results and what
 * NativeState recorded. Each test starts from init() or loginAs(), inherited from StandInTest, and
 * the order of calls matters. A code request must come before Register or RetrieveAccountEmail,
 * and a login must come before any user-data call. A failure is checked as a false return together
 * with a nonzero mLastErrorCode.
 */
package com.tallanor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tallanor.client.model.Encode;
import com.tallanor.client.sdk.base.web.JAYWebCfg;
import com.tallanor.stubs.NativeState;

import org.junit.Test;

/** Set-up, registration, password reset, log in and out, the user's own data. */
public class AccountTest extends StandInTest {

	@Test
	public void setUpFailsBeforeInitThenWorks() {
		// Before initSDK, even a login must fail and leave an error code.
		assertFalse(client.Login("a@b.c", "x"));
		assertNotEquals(0, client.mLastErrorCode);

		assertTrue(client.initSDK(new JAYWebCfg(), "oem-key", "en"));
		assertEquals("oem-key", NativeState.oemKey);
		assertEquals("en", NativeState.language);
		assertEquals(-1, client.queryPhoneType());
		assertEquals("15", android.os.Build.VERSION.RELEASE);
		// The Build release "15" is shifted into the high bits: 15 << 12 = 61440.
		assertEquals(15 << 12, NativeState.osType);
		assertEquals(NativeState.VERSION, client.GetVersion());
		assertEquals(NativeState.VERSION, client.GetJarVersion());
		// A non-empty company mode turns the kindergarten flag on, and an empty one turns it off
		// again.
		client.SetCompanyMode("school.example");
		assertTrue(client.getKindergarten());
		client.SetCompanyMode("");
		assertFalse(client.getKindergarten());
	}

	@Test
	public void registerNeedsTheCodeThatArrived() {
		init();
		assertTrue(client.GetRegistRegCode("13800000001"));
		String code = lastCode();
		// Picks a code that always differs from the one that arrived, so this Register fails
		// whatever that code was.
		assertFalse(client.Register("13800000001", "pw", code.equals("000000") ? "000001" : "000000"));
		assertNotEquals(0, client.mLastErrorCode);
		assertTrue(client.Register("13800000001", "pw", code));
		assertTrue(client.Login("13800000001", "pw"));

		assertTrue(client.RegisterEmail("ann@example.com", "mail pw"));
		assertTrue(client.Login("ann@example.com", "mail pw"));
		// After registering by email, a registration-code request for the same address must fail.
		assertFalse(client.GetRegistRegCode("ann@example.com"));
	}

	@Test
	public void passwordResetNeedsAKnownAccount() {
		init();
		// A reset code for an address that was never registered is refused.
		assertFalse(client.GetChangeWordRegCode("nobody@example.com"));
		assertNotEquals(0, client.mLastErrorCode);

		assertTrue(client.RegisterEmail("ann@example.com", "old"));
		assertTrue(client.GetChangeWordRegCode("ann@example.com"));
		// The code from the reset request sets the new password, after which the old password must
		// stop working.
		assertTrue(client.RetrieveAccountEmail("ann@example.com", "new", lastCode()));
		assertFalse(client.Login("ann@example.com", "old"));
		assertTrue(client.Login("ann@example.com", "new"));
	}

	@Test
	public void loginTokenLivesUntilLogout() {
		init();
		assertTrue(client.RegisterEmail("ann@example.com", "pw"));
		assertFalse(client.Login("ann@example.com", "wrong"));
		assertNotEquals(0, client.mLastErrorCode);

		assertTrue(client.Login("ann@example.com", "pw"));
		assertEquals(NativeState.loginToken, client.getLoginToken());
		// The user name reaches NativeState URL-encoded, with '@' as %40.
		assertEquals("ann%40example.com", NativeState.netUser);
		assertTrue(client.Logout());
		// After Logout the token getter returns the fixed text "token lose", not null.
		assertEquals("token lose", client.getLoginToken());
	}

	@Test
	public void thirdPartyLoginSignsTheTokenAndRefusesLongIds() throws Exception {
		init();
		// An id of 65 characters must be refused.
		assertFalse(client.thirdOauthOEM("app", "x".repeat(65), "key", "wechat"));
		assertTrue(client.thirdOauth("app", "id-1", "token-1", "qq"));
		// The stored user is the platform name followed by the id: "qq" + "id-1".
		assertEquals("qqid-1", NativeState.user);

		assertTrue(client.thirdOauthOEM("app", "id-2", "key", "wechat"));
		assertEquals("wechatid-2", NativeState.user);
		// The OEM variant passes the MD5 of app, key, id and platform joined in that order:
		// "app"+"key"+"id-2"+"wechat".
		assertEquals(Encode.md5("appkeyid-2wechat"), NativeState.netUser);
	}

	@Test
	public void userDataNeedsTheOldPasswordToChangeIt() {
		// ChangePassword below relies on loginAs having set the password "secret".
		loginAs("ann@example.com");
		assertTrue(client.SetNickName("Ann Lee"));
		assertTrue(client.GetUserInfo());
		assertEquals("Ann Lee", client.mUserInfo.getNickName());
		assertEquals("ann@example.com", client.mUserInfo.getEmail());

		assertFalse(client.ChangePassword("wrong", "next"));
		assertNotEquals(0, client.mLastErrorCode);
		assertTrue(client.ChangePassword("secret", "next"));
		assertTrue(client.Login("ann@example.com", "next"));
	}
}
