/*
 * Runs the play screen on a 480x800 fit viewport, drawing a potato background, the salts and a
 * gauge each frame. Each touch first bumps the gauge, then adds the gauge's new count to the
 * salts. The salts are Java-serialized to the local file salts.ser on pause and read back when the
 * screen is built. Back returns to the main menu, and hide disposes every resource, so an instance
 * cannot be shown again.
 */
package com.calribex.saltonfrenchfries;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameScreen extends MyScreenAdapter {

	private static final String LOG_TAG = GameScreen.class.getSimpleName();

	private SpriteBatch batch = new SpriteBatch();
	private Texture potato = new Texture("potato.png");
	private Salts salts;
	private RendaGauge gauge;

	public GameScreen(SaltOnFrenchFries g) {
		super(g);

		// Back is delivered to the game instead of closing the activity, so render can check for
		// it.
		Gdx.input.setCatchBackKey(true);

		FitViewport viewport = new FitViewport(480,800);
		// The viewport is used only here, to derive the batch's projection from the current screen
		// size.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		batch.setProjectionMatrix(viewport.getCamera().combined);

		if (Gdx.files.local("salts.ser").exists()) {
			try (ObjectInputStream in = new ObjectInputStream(Gdx.files.local("salts.ser").read())) {
				salts = (Salts) in.readObject();
				// Called only on a deserialized Salts, before it is drawn or touched.
				salts.setTransient();
			} catch (Exception e) {
				Gdx.app.log(LOG_TAG, "load salts failed", e);
			}
		}
		// Covers both a missing file and a read that threw before assignment; either way play
		// starts from a new 480x800 Salts.
		if (salts == null) {
			salts = new Salts(480, 800);
		}
		gauge = new RendaGauge();

		// Replaces whatever input processor the menu installed, so only this screen sees touches.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				gauge.plus();
				salts.add(gauge.getCount());
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		batch.draw(potato, 0, 0);
		salts.draw(batch);
		gauge.draw(batch);
		batch.end();

		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			Gdx.app.log(LOG_TAG, "push back key");
			// setScreen calls hide on this screen, which disposes everything drawn above.
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void pause() {
		// write(false) overwrites the previous save; a failure is only logged and the old file may
		// be lost.
		try (ObjectOutputStream out = new ObjectOutputStream(Gdx.files.local("salts.ser").write(false))) {
			out.writeObject(salts);
		} catch (Exception e) {
			Gdx.app.log(LOG_TAG, "save salts failed", e);
		}
	}

	/**
	 * After this the batch and textures are gone, so the screen must be rebuilt rather than
	 * reused.
	 */
	@Override
	public void hide() {
		batch.dispose();
		potato.dispose();
		salts.dispose();
		gauge.dispose();
	}
}
