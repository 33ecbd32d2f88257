/*
 * Holds rank rows in insertion order; RankingScreen reads them by index from 0 to getSize() - 1.
 */
package com.calribex.saltonfrenchfries;

import java.util.ArrayList;

public class Ranks {

    private ArrayList<Rank> rankList;

    public Ranks() {
        rankList = new ArrayList<>();
    }

    public void addRank(String rank, String name, String score) {
        rankList.add(new Rank(rank, name, score));
    }

    public int getSize() {
        return rankList.size();
    }

    public Rank getRank(int number) {
        return rankList.get(number);
    }
}
