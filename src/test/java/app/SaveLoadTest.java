/*
 * Round-trips values through the launcher's save and load methods: ints, booleans, strings, a
 * TeamData, a ragged two-dimensional TeamData array and a RoundRobinSchedule record. It then
 * checks that keys never written read back as defaults or null. Each test launches its own app,
 * and Robolectric gives each test fresh preferences, so the second test sees no keys from the
 * first. assertTeam is the shared field-by-field comparison for loaded teams.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.RoundRobinSchedule;
import app.game.TeamData;
import app.model.util.Pair;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
    /**
     * Compares name, short name, index, exact strength, points and the eliminated flag; other
     * TeamData fields are not compared.
     */
    private static void assertTeam(TeamData expected, TeamData actual) {
        assertEquals(expected.name, actual.name);
        assertEquals(expected.shortName, actual.shortName);
        assertEquals(expected.index, actual.index);
        assertEquals(expected.strength, actual.strength, 0f);
        assertEquals(expected.points, actual.points);
        assertEquals(expected.eliminated, actual.eliminated);
    }

    @Test
    public void valuesReadBackAsSaved() {
        AndroidLauncher launcher = Harness.launch();
        launcher.saveInt("week0", 7);
        launcher.saveBoolean("playCopa0", true);
        launcher.saveString("nameBall", "ball3");
        TeamData team = new TeamData("Flamengo", "FLA", 3, 1.5f);
        team.points = 12;
        team.eliminated = true;
        launcher.saveObject("teamSelected0", team);
        // Rows of different lengths (2 and 1) check that a row keeps its own size after loading,
        // not a square shape.
        TeamData[][] groups = {{team, new TeamData("Gofel", "GOF", 1, 1.2f)}, {new TeamData("Tatir", "TAT", 2, 1.1f)}};
        launcher.saveMatrix("teamsLigaD40", groups);
        // A six-team schedule whose rounds are compared pair by pair after loading.
        RoundRobinSchedule schedule = new RoundRobinSchedule(6);
        launcher.saveRecord("prefFixtures0", schedule);

        assertEquals(7, launcher.loadInt("week0"));
        assertTrue(launcher.loadBoolean("playCopa0", false));
        assertEquals("ball3", launcher.loadString("nameBall"));
        assertTeam(team, launcher.loadObject("teamSelected0"));
        TeamData[][] read = launcher.loadMatrix("teamsLigaD40");
        assertEquals(2, read.length);
        assertEquals(2, read[0].length);
        assertTeam(groups[0][1], read[0][1]);
        assertTeam(groups[1][0], read[1][0]);
        List<List<Pair<String>>> rounds = launcher.loadRecord("prefFixtures0").schedule;
        assertEquals(schedule.schedule.size(), rounds.size());
        // Pairings are compared by position, so the loaded rounds must keep the saved order of
        // both rounds and pairs.
        for (int r = 0; r < rounds.size(); r++) {
            for (int p = 0; p < rounds.get(r).size(); p++) {
                assertEquals(schedule.schedule.get(r).get(p).a, rounds.get(r).get(p).a);
                assertEquals(schedule.schedule.get(r).get(p).b, rounds.get(r).get(p).b);
            }
        }
    }

    @Test
    public void missingKeysReadAsDefaults() {
        AndroidLauncher launcher = Harness.launch();
        assertEquals(0, launcher.loadInt("week9"));
        assertEquals("", launcher.loadString("nameBall"));
        assertFalse(launcher.loadBoolean("isBall2Unlocked", false));
        // A missing boolean returns whichever default the caller passes, shown here with both
        // false and true.
        assertTrue(launcher.loadBoolean("sound.enabled", true));
        // Object, array, matrix and record loads all give null for a missing key.
        assertNull(launcher.loadObject("teamSelected9"));
        assertNull(launcher.loadObjectArray("teamsLigaD19"));
        assertNull(launcher.loadMatrix("teamsLigaD49"));
        assertNull(launcher.loadRecord("prefFixtures9"));
    }
}
