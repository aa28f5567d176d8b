/*
 * Holds one team's name, strength and running counters such as wins, goals and points. The
 * constructor sets only name, shortName, index and strength and leaves the rest at zero or false.
 */
package app.game;

public class TeamData{
	public String name;
	public String shortName;
	public int wins;
	public int draws;
	public int losses;
	public int goals;
	public int points;
	public int index;
	
	public int injuries;
	public int cards;
	
	public boolean eliminated;
	
	public int form;
	public float strength;
	public TeamData(String name, String shortName, int index, float strength) {
		this.name = name;
		this.shortName = shortName;
		this.index = index;
		this.strength = strength;
	}
}
