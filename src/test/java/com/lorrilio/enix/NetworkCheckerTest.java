/*
 * Checks that NetworkChecker.isOnline reads the active network at each call rather than keeping an
 * earlier answer: the same instance answers true while a connected Wi-Fi network is active and
 * false once the active network is cleared.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

	@Test
	public void isOnlineFollowsTheActiveNetworkOnEveryCall() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkChecker checker = NetworkChecker.getInstance(context);

		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(checker.isOnline(context));

		// With no active network info at all, isOnline answers false instead of failing.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(checker.isOnline(context));
	}
}
