/*
 * The test reads the shipped BETS config the way the app does, through DataFetcher. It checks that
 * the config is not marked as production, points its socket and collector at the local machine,
 * and has an invite URL.
 */
package com.bralanor.configapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataFetcherTest {

	@Test
	public void shippedConfigPointsAtThisMachine() {
		String fileName = DataFetcher.getConfigFileName("BETS", "googlePlayConfigName");
		Map<String, String> config = DataFetcher.getCurrentlySavedConfig(RuntimeEnvironment.getApplication(), "BETS", fileName);

		assertEquals("false", config.get("isProduction"));
		assertEquals("127.0.0.1", config.get("Socket Server"));
		// The port is parsed as a short, so the shipped value must fit in one.
		assertEquals(7788, Short.parseShort(config.get("Socket Port")));
		assertEquals("http://127.0.0.1:7789/collector", config.get("webCollectorURL"));
		assertNotNull(config.get("Invite URL"));
	}
}
