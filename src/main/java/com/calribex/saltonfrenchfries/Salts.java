/*
 * Keeps a growing list of randomly placed salt grains and draws each one with a single shared
 * texture. The list and counters serialize but the texture does not, so setTransient() must run
 * after restoring and before draw or dispose.
 */
package com.calribex.saltonfrenchfries;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.io.Serializable;
import java.util.ArrayList;

public class Salts implements Serializable {

    private int width;
    private int height;
    private transient Texture texture; //Textureはシリアライズしない。復元後はsetTransient()で再生成する
    private ArrayList<Salt> saltList;
    private int count;

    Salts(int width, int height) {
        count = 0;
        saltList = new ArrayList<>();
        this.width = width;
        this.height = height;
        texture = new Texture("salt.png");
    }

    public void add(int num) {
        // Adds ten extra grains per call: add(5) places 15 grains and raises count by 15.
        num += 10;

        for (int i = 0; i < num; i++) {
            saltList.add(new Salt(width, height));
        }

        count += num;
    }

    /**
     * Matches saltList's size, since add is the only place where either one grows.
     */
    public int getCount() {
        return count;
    }

    public void setTransient() {
        texture = new Texture("salt.png");
    }

    public void draw(Batch batch) {
        for (int i = 0; i < saltList.size(); i++) {
            Salt salt = saltList.get(i);
            batch.draw(texture, salt.getX(), salt.getY());
        }
    }

    public void dispose() {
        texture.dispose();
    }
}
