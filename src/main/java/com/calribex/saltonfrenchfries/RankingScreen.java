/*
 * Builds a scrollable ranking list from a Ranks collection on a scene2d stage and returns to the
 * main menu on the back key. The constructor creates the stage, background, title and table once.
 * render draws them each frame. hide releases the stage, background texture and skin when the game
 * switches away from this screen.
 */
package com.calribex.saltonfrenchfries;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class RankingScreen extends MyScreenAdapter {

    private static final String LOG_TAG = RankingScreen.class.getSimpleName();

    private Viewport viewport;
    private Stage stage;
    private Texture texture;
    private Skin skin;

    public RankingScreen(SaltOnFrenchFries g, Ranks ranks) {
        super(g);
        Gdx.app.log(LOG_TAG, "Ranking Constractor");

        //Backキーのダイアログ防止
        Gdx.input.setCatchBackKey(true);

        // Sets a virtual 480x800 world, letterboxed to the real screen; the fixed positions and
        // sizes below are in these units.
        viewport = new FitViewport(480,800);
        stage = new Stage(viewport);
        // The stage receives touch input, which lets the scroll pane be dragged.
        Gdx.input.setInputProcessor(stage);

        //背景表示
        texture = new Texture("potato.png");
        Image image = new Image(texture);
        image.setPosition(0,0);
        stage.addActor(image);

        //テーブルを作成
        Table t = new Table();
        // The table spans y 70 to 700 (70 + 630), leaving the title at y 750 clear above it.
        t.setWidth(480);
        t.setHeight(630);
        t.setPosition(0,70);

        //テーブルの中にテーブルを作成
        Table innerTable = new Table();

        //テキスト表示
        skin = new Skin(Gdx.files.internal("uiskin.json"));
        Label titleLabel = new Label("WORLD RANKING", skin);
        titleLabel.setPosition(70,750,Align.left);
        stage.addActor(titleLabel);

        for(int i = 0; i < ranks.getSize(); i++) {
            Rank rank = ranks.getRank(i);

            //セル作成
            Label labelRank = new Label(rank.getRank(), skin);
            Label labelName = new Label(rank.getName(), skin);
            Label labelScore = new Label(rank.getScore(), skin);

            labelRank.setAlignment(Align.center);
            labelName.setAlignment(Align.center);
            labelScore.setAlignment(Align.center);

            //セルをテーブルに設定
            innerTable.add(labelRank).width(80);
            innerTable.add(labelName).width(150);
            innerTable.add(labelScore).width(250);
            innerTable.row();
        }
        innerTable.pack();

        //テーブルの中にスクロールを設定
        t.add(new ScrollPane(innerTable)).fill().expand();

        //ステージにテーブルを設定
        stage.addActor(t);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            Gdx.app.log(LOG_TAG, "push back key");
            // SaltOnFrenchFries defers the switch until this render returns, so hide disposes the
            // stage only after it has finished drawing.
            game.setScreen(new MainMenuScreen(game));
        }
    }

    @Override
    public void hide() {
        stage.dispose();
        texture.dispose();
        skin.dispose();
    }
}
