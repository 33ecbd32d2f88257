/*
 * Shows the main menu as a scene2d Stage in 480x800 world units: a potato background and two
 * clickable labels. START opens a GameScreen. RANKING asks the ranking URL for a JSON array
 * through the game's Volley queue, turns each element into a rank row and switches to
 * RankingScreen. A failed request is only logged, so the menu stays up. hide disposes the stage,
 * skin and texture, which happens when setScreen leaves this menu.
 */
package com.calribex.saltonfrenchfries;

import com.android.volley.toolbox.JsonArrayRequest;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import org.json.JSONObject;

public class MainMenuScreen extends MyScreenAdapter {

	private static final String LOG_TAG = MainMenuScreen.class.getSimpleName();
	private static final String RANKING_URL = "http://localhost:8080/ranking";

	private Stage stage;
	private Skin skin;
	private Texture potato;

	public MainMenuScreen(SaltOnFrenchFries g) {
		super(g);

		stage = new Stage(new FitViewport(480,800));
		// The stage takes input from here on, which routes clicks to the labels' listeners.
		Gdx.input.setInputProcessor(stage);

		//背景表示
		potato = new Texture("potato.png");
		stage.addActor(new Image(potato));

		skin = new Skin(Gdx.files.internal("uiskin.json"));
		// Stage y grows upward, so START sits above RANKING; with an 800-high window a touch at
		// screen y 350 lands on world y 450, START.
		addLabel("START", 450, () -> game.setScreen(new GameScreen(game)));
		addLabel("RANKING", 350, this::requestRanking);
	}

	private void addLabel(String text, float y, Runnable onClick) {
		Label label = new Label(text, skin);
		// 240 is half of the 480 world width, so each label is centred horizontally.
		label.setPosition(240,y,Align.center);
		label.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onClick.run();
			}
		});
		stage.addActor(label);
	}

	private void requestRanking() {
		// Volley calls back on the Android main thread, not the GL thread.
		game.getQueue().add(new JsonArrayRequest(RANKING_URL, response -> {
			Ranks ranks = new Ranks();
			for (int i = 0; i < response.length(); i++) {
				// optString yields an empty string for a missing key; rows are added in the
				// server's array order, not re-sorted here.
				JSONObject o = response.optJSONObject(i);
				ranks.addRank(o.optString("rank"), o.optString("name"), o.optString("score"));
			}
			//テクスチャはGLスレッドで作る
			Gdx.app.postRunnable(() -> game.setScreen(new RankingScreen(game, ranks)));
		}, error -> Gdx.app.log(LOG_TAG, "ranking error: " + error)));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void hide() {
		stage.dispose();
		skin.dispose();
		potato.dispose();
	}
}
