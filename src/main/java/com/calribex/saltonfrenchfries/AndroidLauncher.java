/*
 * Boots the libGDX game on Android, giving it a Volley request queue built from this activity,
 * which the main menu uses for ranking requests.
 */
package com.calribex.saltonfrenchfries;

import android.os.Bundle;

import com.android.volley.toolbox.Volley;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new SaltOnFrenchFries(Volley.newRequestQueue(this)), new AndroidApplicationConfiguration());
	}
}
