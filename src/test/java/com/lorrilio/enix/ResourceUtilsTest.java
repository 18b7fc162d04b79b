/*
 * Checks ResourceUtils' static helpers once they are bound to a context. The @Before step creates
 * a bare activity and passes it to ResourceUtils.init, so each test's lookups, mapped resources
 * and started activities go through that activity.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
	private Activity activity;

	@Before
	public void init() {
		activity = Robolectric.setupActivity(Activity.class);
		ResourceUtils.init(activity);
	}

	@Test
	public void looksUpResourceIdsByName() {
		assertEquals(R.drawable.main_bg0, ResourceUtils.getResourceId("main_bg0", "drawable"));
		// A name with no resource gives 0, which is not a valid resource id.
		assertEquals(0, ResourceUtils.getResourceId("nothing_here", "drawable"));
	}

	@Test
	public void mapsARawResource() {
		// The drawable's file is mapped as raw bytes, so the buffer starts with the eight-byte PNG
		// file signature.
		ByteBuffer png = ResourceUtils.mapRawResource(R.drawable.main_bg0);
		byte[] signature = new byte[8];
		png.get(signature);
		assertEquals("\u0089PNG\r\n\u001a\n", new String(signature, java.nio.charset.StandardCharsets.ISO_8859_1));
	}

	@Test
	public void startsAnActivityFromTheHeldContext() {
		Intent intent = new Intent(activity, InfoActivity.class);
		ResourceUtils.startActivity(intent);
		// The very same Intent object is recorded as started by the held activity.
		assertSame(intent, shadowOf(activity).getNextStartedActivity());
	}

	@Test(expected = IOException.class)
	public void openAssetOfAMissingNameThrows() throws IOException {
		// A missing asset name is reported by IOException rather than by a null stream.
		ResourceUtils.openAsset("missing.txt");
	}
}
