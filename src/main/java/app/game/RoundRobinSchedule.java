/*
 * Builds a double round-robin fixture list with the circle method: ids are the strings "0" to
 * playerCount-1, rounds come from rotation, are reordered, and then repeated with home and away
 * swapped. schedule ends with 2*(slots-1) rounds of slots/2 pairs; getHomeTeam and getAwayTeam
 * read it by round and game index.
 */
package app.game;

import app.model.util.Pair;

import java.util.LinkedList;
import java.util.List;

public class RoundRobinSchedule {
	public List<List<Pair<String>>> schedule;
	
	public RoundRobinSchedule(int playerCount) {
		List<String> players = new LinkedList<String>();
		for (int i=0; i<playerCount; i++) {
		    players.add(String.valueOf(i));
		}
		
		// an odd count is rounded up to an even number of slots
		int playerSlots = players.size();
		// Odd counts get one extra slot, id playerCount, whose opponent in each round sits out.
		if (playerSlots % 2 != 0) {
		    playerSlots++;
		    players.add(String.valueOf(playerCount));
		}
		
		int rounds = playerSlots - 1;
		int pairsEachRound = playerSlots / 2;

		List<List<Pair<String>>> rawRounds = new LinkedList<List<Pair<String>>>();

		for (int i=0; i<rounds; i++) {
		    List<Pair<String>> round = new LinkedList<Pair<String>>();
		
		    for (int j=0; j<pairsEachRound; j++) {
		        // Slot playerSlots-1 stays fixed as the first game's opponent while the others
		        // rotate; for 4 slots this gives rounds (0,3)(1,2), then (1,3)(2,0), then
		        // (2,3)(0,1).
		        int firstTeam = (i+j) % (playerSlots-1);
		        int secondTeam = ((playerSlots-1)-j+i) % (playerSlots-1);
		
		        if (j == 0) {
		            secondTeam = playerSlots - 1;
		        }
		
		        round.add(new Pair<String>(players.get(firstTeam), players.get(secondTeam)));
		    }
		
		    rawRounds.add(round);
		}
		
		// Places the first pairsEachRound raw rounds at even positions and the rest at odd
		// positions, e.g. raw 0, 2, 1 for 4 slots; each raw round is used once.
		int firstHalfIndex = 0;
		int secondHalfIndex = pairsEachRound;
		List<List<Pair<String>>> fullRounds = new LinkedList<List<Pair<String>>>();
		for (int i=0; i<rawRounds.size(); i++) {
		    if (i % 2 == 0) {
		        fullRounds.add(rawRounds.get(firstHalfIndex));
		        firstHalfIndex++;
		    }
		    else {
		        fullRounds.add(rawRounds.get(secondHalfIndex));
		        secondHalfIndex++;
		    }
		}
		
		// Swap home and away of the first game in odd rounds
		for (int i=0; i<fullRounds.size(); i++) {
		    if (i % 2 == 1) {
		        Pair<String> firstGameFixture = fullRounds.get(i).get(0);
		        fullRounds.get(i).set(0,
		                new Pair<String>(
		                firstGameFixture.b,
		                firstGameFixture.a));
		    }
		}
		
		// The second leg repeats every round with home and away swapped, e.g. (0,3) becomes (3,0).
		List<List<Pair<String>>> secondRoundFixtures =
		        new LinkedList<List<Pair<String>>>();
		for (List<Pair<String>> round: fullRounds) {
		    List<Pair<String>> newRound = new LinkedList<Pair<String>>();
		
		    for (Pair<String> game: round) {
		        newRound.add(new Pair<String>(game.b, game.a));
		    }
		
		    secondRoundFixtures.add(newRound);
		}
		
		fullRounds.addAll(secondRoundFixtures);
		schedule = fullRounds;
	}
	
	public int getAwayTeam(int round, int whichGame){
		return Integer.valueOf(schedule.get(round).get(whichGame).b);
	}
	
	public int getHomeTeam(int round, int whichGame){
		return Integer.valueOf(schedule.get(round).get(whichGame).a);
	}	
}
