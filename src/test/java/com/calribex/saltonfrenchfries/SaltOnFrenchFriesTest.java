/*
 * Launches the real activity under Robolectric, where the game runs in a separate window thread.
 * Helpers post work to the GL thread and poll while idling the main looper, which delivers Volley
 * replies. The tests cover the ranking round trip against a local HTTP server, salts surviving a
 * pause, and the gauge's bounds and decay.
 */
package com.calribex.saltonfrenchfries;

import static org.junit.Assert.*;

import com.badlogic.gdx.*;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.lwjgl.glfw.GLFW;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SaltOnFrenchFriesTest {

	SaltOnFrenchFries game;

	@Before
	public void launchShowsMainMenu() throws Exception {
		Robolectric.buildActivity(AndroidLauncher.class).create();
		// The listener was captured when the launcher called initialize.
		game = (SaltOnFrenchFries) ShadowAndroidApplication.listener;
		assertTrue(shows(MainMenuScreen.class));
	}

	@After
	public void close() throws Exception {
		Gdx.app.exit();
		// Waiting for the window thread to end keeps one test's game from overlapping the next.
		ShadowAndroidApplication.window.join();
	}

	boolean shows(Class<?> screen) throws Exception {
		// Returns false after 5000 ms instead of throwing, so tests can assert both outcomes.
		return ShadowAndroidApplication.idleUntil(() -> screen.isInstance(game.getScreen()), 5000);
	}

	void gl(Runnable r) throws Exception {
		// An array lets the lambda set the flag across threads' closures.
		boolean[] ran = {false};
		Gdx.app.postRunnable(() -> {r.run(); ran[0] = true;});
		assertTrue(ShadowAndroidApplication.idleUntil(() -> ran[0], 5000));
	}

	void click(int y) throws Exception {
		gl(() -> {
			Gdx.input.getInputProcessor().touchDown(240, y, 0, 0);
			// ClickListener fires on touchUp, so both events are needed; y is in screen
			// coordinates, so click(450) hits RANKING and click(350) hits START.
			Gdx.input.getInputProcessor().touchUp(240, y, 0, 0);
		});
	}

	void pressEscape() throws Exception {
		gl(() -> {
			long w = GLFW.glfwGetCurrentContext();
			// Setting null returns the installed callback, which is invoked directly as an Escape
			// press, mapped to Back.
			GLFW.glfwSetKeyCallback(w, null).invoke(w, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_PRESS, 0);
		});
	}

	/**
	 * Collects label texts depth-first, each followed by a space.
	 */
	static void labels(Actor a, StringBuilder out) {
		if (a instanceof Label) out.append(((Label) a).getText()).append(' ');
		if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) labels(c, out);
	}

	@Test
	public void rankingListsTheServersOrderAndBackReturns() throws Exception {
		int textures = Texture.getNumManagedTextures();
		// With no server running yet, the request fails and the menu stays.
		click(450);
		assertFalse(shows(RankingScreen.class));
		// The file lists scores unsorted, so the expected rows prove the server's descending order
		// reaches the screen.
		RankingServer.main(new String[] {Files.write(Files.createTempFile("scores", ""), "bob,100\ncarol,300\nalice,200".getBytes()).toString()});
		click(450);
		assertTrue(shows(RankingScreen.class));
		RankingServer.server.stop(0);
		StringBuilder rows = new StringBuilder();
		gl(() -> labels(((Stage) Gdx.input.getInputProcessor()).getRoot(), rows));
		assertEquals("WORLD RANKING 1 carol 300 2 alice 200 3 bob 100 ", rows.toString());
		pressEscape();
		assertTrue(shows(MainMenuScreen.class));
		// An unchanged count shows the ranking screen and the old menu released their textures.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	int savedSalts() throws Exception {
		return ((Salts) new ObjectInputStream(new FileInputStream("salts.ser")).readObject()).getCount();
	}

	@Test
	public void saltsOutliveAPause() throws Exception {
		new File("salts.ser").delete();
		click(350);
		assertTrue(shows(GameScreen.class));
		gl(() -> {
			// The expected 36 implies the three touches added 11, 12 and 13.
			for (int i = 0; i < 3; i++) Gdx.input.getInputProcessor().touchDown(9, 9, 0, 0);
			game.getScreen().pause();
		});
		assertEquals(11 + 12 + 13, savedSalts());
		// A new screen loads the saved file and re-saves it, so an unchanged 36 proves the round
		// trip.
		gl(() -> new GameScreen(game).pause());
		assertEquals(36, savedSalts());
	}

	@Test
	public void gaugeStaysWithin0To200AndDecaysByWholeIdleSeconds() throws Exception {
		StringBuilder counts = new StringBuilder();
		gl(() -> {
			SpriteBatch batch = new SpriteBatch();
			RendaGauge gauge = new RendaGauge();
			Graphics real = Gdx.graphics;
			// Every Graphics call answers 0.6f, so each draw sees 0.6 seconds pass.
			Gdx.graphics = (Graphics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Graphics.class},
					(p, m, a) -> 0.6f);
			batch.begin();
			// 205 presses check the count is capped at 200.
			for (int i = 0; i < 205; i++) gauge.plus();
			for (int i = 0; i < 106; i++) {
				// One press mid-decay raises 196 to 197; after 106 draws the count reaches 0 and
				// goes no lower.
				if (i == 5) gauge.plus();
				gauge.draw(batch);
				counts.append(i < 6 || i == 105 ? gauge.getCount() + " " : "");
			}
			batch.end();
			Gdx.graphics = real;
		});
		assertEquals("200 200 199 198 196 197 0 ", counts.toString());
	}
}
