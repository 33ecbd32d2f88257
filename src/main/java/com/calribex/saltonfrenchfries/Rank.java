/*
 * One ranking row with no setters; rank and score stay strings exactly as the server sent them.
 */
package com.calribex.saltonfrenchfries;

public class Rank {

	private String rank;
	private String name;
	private String score;

	Rank(String rank, String name, String score) {
		this.rank = rank;
		this.name = name;
		this.score = score;
	}

	public String getRank() {
		return rank;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}
}
