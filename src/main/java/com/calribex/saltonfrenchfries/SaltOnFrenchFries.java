/*
 * Game entry point that holds the Volley request queue and defers every screen switch until the
 * current frame's render has finished.
 */
package com.calribex.saltonfrenchfries;

import com.android.volley.RequestQueue;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class SaltOnFrenchFries extends Game {

	private static final String LOG_TAG = SaltOnFrenchFries.class.getSimpleName();
	
	private Screen nextScreen;

	RequestQueue queue;

	public SaltOnFrenchFries(RequestQueue q) {
		queue = q;
	}

	@Override
	public void create() {
		Gdx.app.log(LOG_TAG, "create()");
		setScreen(new MainMenuScreen(this));
	}

	@Override
	public void render() {	
		super.render(); // important!

		//画面の切り替えは描画の後に行う
		if (nextScreen != null) {
			super.setScreen(nextScreen);
			nextScreen = null;
		}
	}

	@Override
	public void setScreen(Screen screen) {
		Gdx.app.log(LOG_TAG, "setScreen");
		// Only the last screen requested during a frame takes effect, and the screen set in
		// create() becomes active after the first render.
		nextScreen = screen;
	}

	@Override
	public void dispose() {
		super.dispose();
		Gdx.app.log(LOG_TAG, "dispose");
	}

	public RequestQueue getQueue() {
		return queue;
	}
}
