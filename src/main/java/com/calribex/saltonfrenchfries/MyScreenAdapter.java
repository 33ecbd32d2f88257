/*
 * Base for screens, holding the game so subclasses can switch screens.
 */
package com.calribex.saltonfrenchfries;

import com.badlogic.gdx.ScreenAdapter;

public class MyScreenAdapter extends ScreenAdapter {

	protected SaltOnFrenchFries game;

	public MyScreenAdapter(SaltOnFrenchFries g) {
		game = g;
	}
}
