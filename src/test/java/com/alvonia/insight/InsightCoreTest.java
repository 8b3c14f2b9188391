package com.alvonia.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.EncodedConfigBlob;

/**
 * The insight SDK's config: InsightCore.init takes the signed config blob only when its signature verifies.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightCoreTest {

	@Test
	public void signedConfigIsRead() {
		InsightCore.init(RuntimeEnvironment.getApplication(), EncodedConfigBlob.getEncodedData());
		assertTrue(InsightCore.isInitialized());
		assertEquals("20034", InsightCore.getInsightConfig().PROJECT_ID());
		assertEquals("/favicon.ico", InsightCore.getInsightConfig().CONNECTIVITY_TEST_FILENAME());
	}

	@Test
	public void alteredConfigIsRefused() {
		// Cloned so the shared blob stays intact for other tests.
		byte[] blob = EncodedConfigBlob.getEncodedData().clone();
		// One flipped bit in the signed text is enough for init to refuse the whole blob.
		blob[8 + 550 + 8 + 20] ^= 1; // a byte of the config text, after the key and the two lengths
		InsightCore.init(RuntimeEnvironment.getApplication(), blob);
		assertFalse(InsightCore.isInitialized());
	}
}
