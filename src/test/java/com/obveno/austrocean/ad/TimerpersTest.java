/*
 * Times Timerpers' blocking waits against the wall clock; only lower bounds are checked, since a
 * sleep may run long.
 */
package com.obveno.austrocean.ad;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class TimerpersTest {

	private static long millis(Runnable wait) {
		long start = System.currentTimeMillis();
		wait.run();
		return System.currentTimeMillis() - start;
	}

	@Test
	public void waitsBlockForTheirTimes() {
		assertTrue(millis(Timerpers::wait300milliseconds) >= 300);
		assertTrue(millis(Timerpers::wait1second) >= 1000);
		assertTrue(millis(() -> Timerpers.waitNSeconds(2)) >= 2000);
		// Zero and negative counts must return at once, well under 300 ms.
		assertTrue(millis(() -> Timerpers.waitNSeconds(0)) < 300);
		assertTrue(millis(() -> Timerpers.waitNSeconds(-1)) < 300);
	}
}
