package com.dalnenor.pj014;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity in Robolectric, its host here (README: mvn -B test -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Host host = new Host();
		host.frames(3);
		System.out.println("Screen shown: " + host.screen());
	}
}
