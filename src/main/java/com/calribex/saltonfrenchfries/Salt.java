/*
 * A random point with x in 0..width-1 and y in 0..height-1, fixed at construction and
 * serializable.
 */
package com.calribex.saltonfrenchfries;

import java.io.Serializable;

public class Salt implements Serializable {

    private int x;
    private int y;

    Salt(int width, int height) {
        x = (int)(Math.random() * width);
        y = (int)(Math.random() * height);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
