/*
 * Tracks a tap count that decays while idle and draws it as a vertical fill inside a frame. plus()
 * raises the count and resets the idle timer. draw() applies the decay, clamps the count, renders
 * it and advances the timer, so it must run once per frame.
 */
package com.calribex.saltonfrenchfries;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RendaGauge {

    private TextureRegion gaugeNow;
    private Texture gaugeWaku;
    private Texture gauge;
    private int count;
    private float deltaTime;

    RendaGauge() {
        gaugeWaku = new Texture("gauge_waku.png");
        gauge = new Texture("gauge.png");
        count = 0;
        deltaTime = 0;
    }

    public void plus() {
        count++;
        deltaTime = 0;
    }

    public void draw(SpriteBatch batch) {
        // Decay grows with idle time: after 1 s without plus(), each frame subtracts 1, and
        // after 2 s, 2.
        count -= (int) deltaTime;
        // The clamp happens only here, so getCount() read between plus() and the next draw can
        // return 201.
        if(count <= 0) {
            count = 0;
        } else if (count >= 200) {
            count = 200;
        }

        //枠の外枠を表示
        batch.draw(gaugeWaku, 420, 500);

        // Takes the bottom count rows of the gauge image; for example, count 50 takes rows 150 to
        // 199, 36 pixels wide.
        gaugeNow = new TextureRegion(gauge, 0, 200 - count, 36, count);
        batch.draw(gaugeNow, 427, 507);
        deltaTime += Gdx.graphics.getDeltaTime();
    }

    public int getCount() {
        return count;
    }

    public void dispose() {
        gaugeWaku.dispose();
        gauge.dispose();
    }
}
