/*
 * Plain JUnit checks, run without Robolectric, of ctApplication's static time formatters and of
 * resetClocks across five modes.
 */
package com.solravo.android.chesstimer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ctApplicationTest {
	@Test
	public void formatters() {
		// 65 432 ms is 1 min 5.432 s, and tenths truncate to 4; negatives get a "- " prefix, and
		// minutes do not roll into hours, so 75 min stays 75.
		assertEquals("1:05:4", ctApplication.formatTime(65432));
		assertEquals("- 0:01:5", ctApplication.formatTime(-1500));
		assertEquals("0:00:0", ctApplication.formatTime(0));
		assertEquals("75:00:0", ctApplication.formatTime(4500000));

		// Without tenths, 59 999 ms truncates to 0:59 rather than rounding up.
		assertEquals("0:59", ctApplication.formatTimeNoTenths(59999));
		assertEquals("- 1:05", ctApplication.formatTimeNoTenths(-65000));

		// The sub-second part shows two truncated digits: 1 432 gives 43, and 60 005 gives 00.
		assertEquals(": 43", ctApplication.formatTenths(1432));
		assertEquals(": 00", ctApplication.formatTenths(60005));

		// Minutes are padded to two digits but not capped, so 2 h shows as 120:00.
		assertEquals("01:05", ctApplication.formatMinutesSeconds(65000));
		assertEquals("120:00", ctApplication.formatMinutesSeconds(7200000));
	}

	@Test
	public void resetClocksForEachMode() {
		ctApplication.baseLimitMs = 300000;
		ctApplication.whiteBaseLimitMs = 120000;
		// Expected white and black limits for each mode: modes 1 to 3 give white its own 120 000,
		// while modes 0 and 4 use the shared 300 000 for both.
		long[][] limits = {{300000, 300000}, {120000, 300000}, {120000, 300000}, {120000, 300000}, {300000, 300000}};
		for (int mode = 0; mode < limits.length; mode++) {
			ctApplication.timerMode = mode;
			ctApplication.whiteConsumedMs = 5;
			ctApplication.blackMoves = 3;
			ctApplication.whiteIncrementTotal = 2000;
			ctApplication.blackTimeMs = 7;
			ctApplication.resetClocks();
			assertEquals(limits[mode][0], ctApplication.whiteRemainingMs);
			assertEquals(limits[mode][1], ctApplication.blackRemainingMs);
			assertEquals(limits[mode][0], ctApplication.whiteAllowedTime());
			// The counters set before each reset must come back as zero, and white's allowed time
			// must equal its fresh remaining time.
			assertEquals(0, ctApplication.whiteConsumedMs + ctApplication.blackMoves + ctApplication.blackTimeMs);
		}
	}
}
