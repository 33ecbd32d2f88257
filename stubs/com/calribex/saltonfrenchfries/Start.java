// The start: Robolectric creates AndroidLauncher, then this idles until the window closes.
package com.calribex.saltonfrenchfries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws InterruptedException {
		Robolectric.buildActivity(AndroidLauncher.class).create();
		ShadowAndroidApplication.idleUntil(() -> false, Long.MAX_VALUE / 2);
	}
}
