/*
 * Checks ModelCache.resolveModel by the identity of what it returns for one model named "plane".
 * Without force, the first call stores and returns the object it is given, and a later call
 * returns the stored one even when handed another; with force, the new object replaces the entry.
 * The timeout fails the test if it runs past ten seconds.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.drive.internal.ag;

import org.junit.Test;

public class ModelCacheTest {

	@Test(timeout = 10000)
	public void resolveModelKeepsTheEntryAndForceReloadFetchesAgain() {
		ModelCache cache = new ModelCache();
		ModelData model = new ModelData(new float[9], null, null, null, null, new float[6], null, new short[3], 1);
		model.name = "plane";
		ag first = new ag();
		ag second = new ag();

		assertSame(first, cache.resolveModel(model, false, first));
		assertTrue(cache.hasEntry("plane"));
		assertSame(first, cache.getCached("plane"));
		assertSame(first, cache.resolveModel(model, false, second));

		assertSame(second, cache.resolveModel(model, true, second));
		assertSame(second, cache.getCached("plane"));
	}
}
