// Stand-in for the phone's GL device: runs the game handed to AndroidApplication.initialize() in a
// 480x800 LWJGL3 window on its own thread. Escape is Back.
package com.calribex.saltonfrenchfries;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.android.*;
import com.badlogic.gdx.backends.lwjgl3.*;
import java.util.function.BooleanSupplier;
import org.lwjgl.glfw.GLFW;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;

@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {

	static ApplicationListener listener;
	static Thread window;

	@Implementation
	protected void initialize(ApplicationListener l, AndroidApplicationConfiguration config) {
		listener = l;
		Lwjgl3ApplicationConfiguration c = new Lwjgl3ApplicationConfiguration();
		c.setWindowedMode(480, 800);
		window = new Thread(() -> new Lwjgl3Application(l, c) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window w) {
				return new DefaultLwjgl3Input(w) {
					@Override
					public int getGdxKeyCode(int key) {
						return key == GLFW.GLFW_KEY_ESCAPE ? Input.Keys.BACK : super.getGdxKeyCode(key);
					}
				};
			}
		});
		window.start();
	}

	// Volley answers on the main looper: idle it until done, the window closes or millis pass.
	static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && window.isAlive() && System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return done.getAsBoolean();
	}
}
