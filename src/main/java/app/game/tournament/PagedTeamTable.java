/*
 * Draws the tournament screens' paged tables and simulates one round of paired matches. The tables
 * are a standings page, a page of fixtures and scores, a banner with wrap-around page arrows, and
 * two four-team lists. advanceRound and buildScoreTable both sort the teams by index and call the
 * subclass's prepareRound before reading the pairings in firstIndexes and secondIndexes. The
 * player's own match is skipped during simulation, and updateStandings merges its result in
 * afterwards. buildBanner creates the page buttons and must run before the table builders, which
 * hide those buttons. Sorting exchanges field values between TeamData objects rather than moving
 * array slots.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.PoissonSampler;
import app.game.TeamData;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.MathUtils;

/**
 * Base class for paginated tournament tables.
 */
public abstract class PagedTeamTable extends Table {
    public String title;
    public String subtitle;
    /**
     * The player's team. advanceRound finds it by name and points it at the matching element of
     * the data array.
     */
    public TeamData currentTeam;
    /**
     * The player's opponent in the current pairing, set by advanceRound together with currentTeam.
     */
    public TeamData otherTeam;
    /**
     * Chooses between leg-based and single-match handling in advanceRound, and decides whether
     * buildScoreTable adds a leg row under each match.
     */
    public boolean twoLegged;
    /**
     * Created by buildBanner; the table builders dereference it, so they fail with a
     * NullPointerException if the banner has not been built.
     */
    public ImageButton prevButton;
    public ImageButton nextButton;
    /**
     * Zero-based page shown by showPage; the banner arrows change it and wrap it around between 0
     * and pageCount - 1.
     */
    public int currentPage;
    /**
     * Recomputed by each table builder from the team count and page size; the arrow listeners use
     * it to wrap the page.
     */
    public int pageCount;
    public int week;
    /**
     * Pairing i is data[firstIndexes[i]] as the home or first side against data[secondIndexes[i]].
     * The indexes refer to the array after sortByIndex, and prepareRound must fill them before
     * they are read.
     */
    public int[] firstIndexes;
    public int[] secondIndexes;

    public PagedTeamTable(String title, String subtitle) {
        // A null skin means no widget can take its look from a skin, so every label and image
        // below gets an explicit style or atlas region.
        super(null);
        this.title = title;
        this.subtitle = subtitle;
    }

    public void buildTeamTable(TeamData[] data, int teamCount, int perPage) {
        // Casts the running application listener to MainGame, which supplies the texture atlas,
        // fonts and assets used below.
        MainGame app = (MainGame) Gdx.app.getApplicationListener();

        Table table = new Table(null);

        String background = "tableHeader";
        table.add(new Image(app.atlas.findRegion(background)));
        table.row();

        // Page count is the team count over the page size, plus one when the array length leaves a
        // remainder. For example, 20 teams and 8 per page give 2 + 1 = 3 pages.
        pageCount = teamCount / perPage;
        if(data.length % perPage != 0) {
            pageCount++;
        }
        int firstTeam;
        firstTeam = currentPage * perPage;
        // CopaGroupScreen and LibertadoresScreen always start at row 0, so their later pages list
        // every team from the top down to (currentPage + 1) * perPage.
        firstTeam = this instanceof CopaGroupScreen ? 0 : (this instanceof LibertadoresScreen ? 0 : firstTeam);
        if(pageCount == 1) {
            nextButton.visible = false;
            prevButton.visible = false;
        }
        // The loop covers the slots up to the end of the current page. For example, page 1 of 8
        // per page runs rows 8 to 15.
        for(int row = firstTeam; row < (currentPage + 1) * perPage; row++) {
            if(row < data.length) {
                Table rowTable = new Table(null);
                // Backgrounds alternate on the absolute row number, so the stripe pattern stays
                // the same from page to page.
                if(row % 2 == 0) {
                    background = "teamTable1";
                    rowTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion(background)));
                }
                else {
                    background = "teamTable2";
                    rowTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion(background)));
                }
                // The first cell is the 1-based position, that is, the row index plus one in the
                // array's current order.
                rowTable.add(new Label(String.valueOf(row + 1), new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)))).width(30.0f);
                // The flag region is looked up as the team's name with "Flag" appended, so every
                // team name needs a matching region in the atlas.
                Image flag = new Image(app.atlas.findRegion(data[row].name + "Flag"));
                rowTable.add(flag).padRight(19.0f);
                rowTable.add(new Label(data[row].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)))).width(201.0f);
                Label winsLabel = new Label(String.valueOf(data[row].wins), new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                // Alignment 1 is the center constant in libGDX's Align, so the counts are centred
                // in their fixed-width columns.
                winsLabel.setAlignment(1);
                rowTable.add(winsLabel).width(35.0f).padRight(19.0f);
                Label drawsLabel = new Label(String.valueOf(data[row].draws), new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                drawsLabel.setAlignment(1);
                rowTable.add(drawsLabel).width(35.0f).padRight(19.0f);
                Label lossesLabel = new Label(String.valueOf(data[row].losses), new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                lossesLabel.setAlignment(1);
                rowTable.add(lossesLabel).width(35.0f);
                table.add(rowTable);
            }
            else if(firstTeam != 0) {
                // Past the last team, an empty 50-unit cell fills each unused slot on paged tables
                // so a short last page keeps its height. Tables that start at row 0 get no filler.
                table.add().height(50.0f);
            }
            table.row();
        }
        add(table);
    }

    /**
     * Exchanges every listed stat, the names and the strength between two objects while each
     * object stays in its array slot. Sorting through this reorders the contents that references
     * to these objects see.
     */
    public void swapTeams(TeamData first, TeamData second) {
        int swap = first.points;
        first.points = second.points;
        second.points = swap;
        swap = first.wins;
        first.wins = second.wins;
        second.wins = swap;
        swap = first.goals;
        first.goals = second.goals;
        second.goals = swap;
        swap = first.draws;
        first.draws = second.draws;
        second.draws = swap;
        swap = first.losses;
        first.losses = second.losses;
        second.losses = swap;
        swap = first.index;
        first.index = second.index;
        second.index = swap;
        String name = first.name;
        first.name = second.name;
        second.name = name;
        name = first.shortName;
        first.shortName = second.shortName;
        second.shortName = name;
        float strength = first.strength;
        first.strength = second.strength;
        second.strength = strength;
        swap = first.form;
        first.form = second.form;
        second.form = swap;
        swap = first.cards;
        first.cards = second.cards;
        second.cards = swap;
        swap = first.injuries;
        first.injuries = second.injuries;
        second.injuries = swap;
    }

    /**
     * Compares goals only. It returns null on equal goals.
     */
    public TeamData winnerByGoals(TeamData homeTeam, TeamData awayTeam) {
        if(homeTeam.goals > awayTeam.goals) {
            return homeTeam;
        }
        if(homeTeam.goals < awayTeam.goals) {
            return awayTeam;
        }
        return null;
    }

    /**
     * Returns the winner of a two-legged tie from cards and injuries, or null if it stays level.
     * Example: home has cards 2 and injuries 1, and away has cards 1 and injuries 2. The first
     * branch applies, home.cards 2 > away.cards 1, so away is returned.
     */
    public TeamData winnerByTiebreak(TeamData homeTeam, TeamData awayTeam) {
        // Mirrored legs, where each side's cards equal the other's injuries, are settled by
        // comparing cards: the side with more cards loses.
        if(homeTeam.cards == awayTeam.injuries && homeTeam.injuries == awayTeam.cards) {
            if(homeTeam.cards > awayTeam.cards) {
                return awayTeam;
            }
            if(homeTeam.cards < awayTeam.cards) {
                return homeTeam;
            }
            return null;
        }
        // The right side is the left side negated, so this just compares home cards plus injuries
        // with away cards plus injuries. For example, home 3 + 1 = 4 against away 1 + 1 = 2
        // returns home.
        if(homeTeam.cards + homeTeam.injuries - awayTeam.injuries - awayTeam.cards > awayTeam.cards + awayTeam.injuries - homeTeam.injuries - homeTeam.cards) {
            return homeTeam;
        }
        if(homeTeam.cards + homeTeam.injuries - awayTeam.injuries - awayTeam.cards < awayTeam.cards + awayTeam.injuries - homeTeam.injuries - homeTeam.cards) {
            return awayTeam;
        }
        // This is reached only on level aggregates. Injuries count double, so home 1+2*3=7 beats
        // away 3+2*1=5.
        if(homeTeam.cards != awayTeam.cards || homeTeam.injuries != awayTeam.injuries) {
            // Once the totals are level, cards + 2 * injuries can differ only in injuries, so the
            // side with more injuries wins. For example, home 2 cards and 2 injuries against away
            // 3 cards and 1 injury gives 6 against 5, and home wins.
            if(homeTeam.cards + 2 * homeTeam.injuries > awayTeam.cards + 2 * awayTeam.injuries) {
                return homeTeam;
            }
            if(homeTeam.cards + 2 * homeTeam.injuries < awayTeam.cards + 2 * awayTeam.injuries) {
                return awayTeam;
            }
        }
        return null;
    }

    /**
     * Returns true when the player's team is in one of the pairings. That pairing is left unplayed
     * here and is applied later through updateStandings.
     */
    public boolean advanceRound(TeamData[] data, boolean homeAdvantage, boolean breakDraws) {
        boolean humanPlays = false;
        sortByIndex(data);
        prepareRound(data.length);
        // Each pair takes two teams, so 8 teams make 4 pairs. With an odd count, the last team in
        // index order is left out.
        for(int pairIndex = 0; pairIndex < data.length / 2; pairIndex++) {
            // Whether the player's team sits in the second or the first slot is stored in
            // eliminated: false for second, true for first. updateStandings reads this flag to
            // choose the leg field it writes.
            if(currentTeam.name.equals(data[secondIndexes[pairIndex]].name)) {
                humanPlays = true;
                currentTeam = data[secondIndexes[pairIndex]];
                otherTeam = data[firstIndexes[pairIndex]];
                currentTeam.eliminated = false;
                continue;
            }
            if(currentTeam.name.equals(data[firstIndexes[pairIndex]].name)) {
                humanPlays = true;
                currentTeam = data[firstIndexes[pairIndex]];
                otherTeam = data[secondIndexes[pairIndex]];
                currentTeam.eliminated = true;
                continue;
            }
            // Simulate the matches that do not involve the player's team
            TeamData homeTeam = data[firstIndexes[pairIndex]];
            TeamData awayTeam = data[secondIndexes[pairIndex]];
            double awayStrength = awayTeam.strength;
            // The homeAdvantage parameter gives the home side a 1.8x weight. For example, with
            // strengths of 1.0 each, home becomes 1.8 and the total 2.8, so the mean goals are
            // 1.8/2.8*2.5 ≈ 1.61 for home and 1.0/2.8*2.5 ≈ 0.89 for away. Without it, both means
            // are 1.25.
            double homeStrength = homeAdvantage ? homeTeam.strength * 1.8f : homeTeam.strength;
            // The two means always add up to 2.5 goals for the pair, whatever the strengths. A new
            // sampler is created for every simulated pair.
            PoissonSampler sampler = new PoissonSampler();
            double totalStrength = homeStrength + awayStrength;
            int homeGoals = sampler.samplePoisson(homeStrength / totalStrength * 2.5);
            int awayGoals = sampler.samplePoisson(awayStrength / totalStrength * 2.5);
            // cards keeps the first side's goals from this leg and injuries keeps the second
            // side's goals. winnerByTiebreak and the leg row in buildScoreTable read these fields.
            homeTeam.goals = homeGoals;
            awayTeam.goals = awayGoals;
            homeTeam.cards = homeTeam.goals;
            awayTeam.injuries = awayTeam.goals;
            // draws adds up the goals a side scored and losses the goals it conceded, and points
            // becomes their difference. For example, a 2-1 result adds 2 and 1 to home, giving a
            // difference of +1.
            homeTeam.draws += homeTeam.goals;
            awayTeam.draws += awayTeam.goals;
            homeTeam.losses += awayTeam.goals;
            awayTeam.losses += homeTeam.goals;
            homeTeam.points = homeTeam.draws - homeTeam.losses;
            awayTeam.points = awayTeam.draws - awayTeam.losses;
            // wins takes 3 for the higher score and 1 each for level scores.
            if(homeTeam.goals > awayTeam.goals) {
                homeTeam.wins += 3;
            }
            else if(awayTeam.goals > homeTeam.goals) {
                awayTeam.wins += 3;
            }
            else {
                homeTeam.wins++;
                awayTeam.wins++;
            }
            // This checks the field twoLegged. A tie that the tiebreak cannot
            // break is settled by a 0/1 draw that adds one goal to one side and to that side's
            // matching leg field.
            if(this.twoLegged) {
                // The coin goal is added after every standing field has been updated, so it
                // changes only goals and the leg field, never wins, draws, losses or points.
                if(winnerByTiebreak(data[firstIndexes[pairIndex]], data[secondIndexes[pairIndex]]) == null) {
                    int coin = MathUtils.random(0, 1);
                    if(coin == 0) {
                        data[firstIndexes[pairIndex]].goals++;
                        data[firstIndexes[pairIndex]].cards++;
                    }
                    else {
                        data[secondIndexes[pairIndex]].goals++;
                        data[secondIndexes[pairIndex]].injuries++;
                    }
                }
                continue;
            }
            // In single-leg play, a draw is broken by a coin only when breakDraws is set.
            if(!breakDraws || winnerByGoals(data[firstIndexes[pairIndex]], data[secondIndexes[pairIndex]]) != null) continue;
            int coin = MathUtils.random(0, 1);
            if(coin == 0) {
                data[firstIndexes[pairIndex]].goals++;
                continue;
            }
            data[secondIndexes[pairIndex]].goals++;
        }
        // currentTeam and otherTeam now point into data when this is true. Otherwise they keep
        // their earlier values.
        return humanPlays;
    }

    public final void sortByIndex(TeamData[] data) {
        boolean swapRequired;
        do {
            swapRequired = false;
            for(int i = 0; i < data.length - 1; ++i) {
                // Only a strictly greater index swaps, so equal indexes keep their order. The
                // do-while loop runs another full pass after any swap and stops after a pass with
                // no swaps.
                if(data[i].index <= data[i + 1].index) continue;
                swapTeams(data[i], data[i + 1]);
                swapRequired = true;
            }
        } while(swapRequired);
    }

    /**
     * Bubble-sorts in descending order by wins, then points, then draws, swapping contents through
     * swapTeams. For example, two teams on 6 wins with points 2 and 4 are swapped so that the team
     * with 4 comes first.
     */
    public void sortByStanding(TeamData[] data) {
        boolean swapRequired;
        do {
            swapRequired = false;
            for(int i = 0; i < data.length - 1; ++i) {
                if(data[i].wins == data[i + 1].wins) {
                    if(data[i].points == data[i + 1].points) {
                        if(data[i].draws >= data[i + 1].draws) continue;
                        TeamData swapA = data[i];
                        TeamData swapB = data[i + 1];
                        swapTeams(swapA, swapB);
                        swapRequired = true;
                        continue;
                    }
                    if(data[i].points >= data[i + 1].points) continue;
                    TeamData swapA = data[i];
                    TeamData swapB = data[i + 1];
                    swapTeams(swapA, swapB);
                    swapRequired = true;
                    continue;
                }
                // Reached only when wins differ, so a pair is swapped only if the lower slot holds
                // more wins.
                if(data[i].wins >= data[i + 1].wins) continue;
                TeamData swapA = data[i];
                TeamData swapB = data[i + 1];
                swapTeams(swapA, swapB);
                swapRequired = true;
            }
        } while(swapRequired);
    }

    /**
     * Applies the player's match to data, matching entries by the names of currentTeam and
     * otherTeam. The twoLegged parameter, not the field, picks the leg or single-match path.
     */
    public void updateStandings(TeamData[] data, boolean twoLegged, boolean matchCompleted) {
        boolean humanPlays = false;
        // The player's team counts as present if any entry has its name. With no match, the method
        // changes nothing.
        for(TeamData teamData : data) {
            if(!teamData.name.equals(currentTeam.name)) continue;
            humanPlays = true;
        }
        // Unless matchCompleted is set, the opponent's score is forced above the player's. In
        // two-legged play it is one more than the player's stored leg value; in single-leg play it
        // is the player's goals + 3.
        if(!matchCompleted && humanPlays) {
            if(twoLegged) {
                if(currentTeam.eliminated) {
                    otherTeam.goals = currentTeam.injuries + 1;
                }
                else {
                    otherTeam.goals = currentTeam.cards + 1;
                }
            }
            else {
                otherTeam.goals = currentTeam.goals + 3;
            }
        }
        // Goals are copied into every entry that matches currentTeam or otherTeam by name, so both
        // the currentTeam object and its copy in data carry the same score.
        if(humanPlays) {
            for(TeamData teamData : data) {
                if(teamData.name.equals(currentTeam.name)) {
                    teamData.goals = currentTeam.goals;
                    // A team in the first slot, with eliminated true, writes this leg into cards,
                    // and a team in the second slot writes it into injuries. This matches how
                    // simulated pairs fill those fields in advanceRound.
                    if(twoLegged) {
                        if(currentTeam.eliminated) {
                            teamData.cards = currentTeam.goals;
                        }
                        else {
                            teamData.injuries = currentTeam.goals;
                        }
                    }
                    else {
                        // Single matches use the same scoring as simulated ones: 3 for a win, 1
                        // for a level score, goals added to draws and losses, and points as the
                        // difference.
                        if(currentTeam.goals > otherTeam.goals) {
                            teamData.wins += 3;
                        }
                        else if(currentTeam.goals == otherTeam.goals) {
                            teamData.wins++;
                        }
                        teamData.draws += currentTeam.goals;
                        teamData.losses += otherTeam.goals;
                        teamData.points = teamData.draws - teamData.losses;
                    }
                }
                // This is a separate check, not an else, so an entry is tested against the
                // opponent's name even right after the player's branch has run on it.
                if(!teamData.name.equals(otherTeam.name)) continue;
                teamData.goals = otherTeam.goals;
                if(twoLegged) {
                    if(currentTeam.eliminated) {
                        teamData.injuries = otherTeam.goals;
                        continue;
                    }
                    teamData.cards = otherTeam.goals;
                    continue;
                }
                // The opponent is scored the same way from its own side, so a 2-2 result gives
                // each team 1 more in wins.
                if(otherTeam.goals > currentTeam.goals) {
                    teamData.wins += 3;
                }
                else if(otherTeam.goals == currentTeam.goals) {
                    teamData.wins++;
                }
                teamData.draws += otherTeam.goals;
                teamData.losses += currentTeam.goals;
                teamData.points = teamData.draws - teamData.losses;
            }
        }
    }

    /**
     * Lays out one row per pairing for the current page, showing "VS" or the score. In leg-based
     * mode a second row shows each side's leg field.
     */
    public void buildScoreTable(TeamData[] data, int teamCount, boolean showScores, int perPage) {
        MainGame app = (MainGame) Gdx.app.getApplicationListener();

        Table table = new Table(null);
        // Pages come from the match count, teamCount / 2, rounded up by perPage, and zero matches
        // still give one page. For example, 10 teams make 5 matches; with 4 per page that is 1 + 1
        // = 2 pages.
        pageCount = teamCount / 2;
        if(pageCount % perPage != 0 || pageCount == 0) {
            pageCount /= perPage;
            pageCount++;
        }
        else {
            pageCount /= perPage;
        }
        if(pageCount == 1) {
            nextButton.visible = false;
            prevButton.visible = false;
        }
        // The padding field is set directly instead of through the padTop setter, so sizeInvalid
        // is raised by hand to make the next layout use it.
        table.padTop = Value.Fixed.valueOf(30.0f);
        table.sizeInvalid = true;
        // Sorting and preparing the round here means firstIndexes and secondIndexes match data's
        // current order before the rows read them.
        sortByIndex(data);
        prepareRound(data.length);
        int scoreIndex;
        int firstTeam = currentPage * perPage;
        firstTeam = this instanceof CopaGroupScreen ? 0 : (this instanceof LibertadoresScreen ? 0 : firstTeam);
        // scoreIndex is a pairing index, not a team index, so it is compared against data.length /
        // 2.
        for(scoreIndex = firstTeam; scoreIndex < (currentPage + 1) * perPage; scoreIndex++) {
            if(scoreIndex < data.length / 2) {
                Table rowTable = new Table(null);
                rowTable.align = 1;
                rowTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion("scoreBoard")));
                Label homeLabel = new Label(data[firstIndexes[scoreIndex]].shortName, new Label.LabelStyle(app.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                homeLabel.setAlignment(1);
                rowTable.add(new Image(app.atlas.findRegion(data[firstIndexes[scoreIndex]].name + "Flag")));
                rowTable.add(homeLabel).width(133.0f);
                Label scoreLabel = new Label("VS", new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                if(showScores) {
                    scoreLabel.setText(data[firstIndexes[scoreIndex]].goals + " - " + data[secondIndexes[scoreIndex]].goals);
                }
                scoreLabel.setAlignment(1);
                rowTable.add(scoreLabel).width(99.0f);
                Label awayLabel = new Label(data[secondIndexes[scoreIndex]].shortName, new Label.LabelStyle(app.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                awayLabel.setAlignment(1);
                rowTable.add(awayLabel).width(133.0f);
                rowTable.add(new Image(app.atlas.findRegion(data[secondIndexes[scoreIndex]].name + "Flag")));
                table.add(rowTable).padTop(30.0f);
                if(this.twoLegged) {
                    // First-leg result shown below the match row
                    table.row();
                    Table firstLegTable = new Table(null);
                    firstLegTable.align = 1;
                    firstLegTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion("scoreBoardHomeAway")));
                    // The leg row shows the first side's injuries against the second side's cards.
                    String firstLegScore = new StringBuilder().append("IDA : ").append(data[firstIndexes[scoreIndex]].injuries).append(" - ").append(data[secondIndexes[scoreIndex]].cards).toString();
                    Label firstLegLabel = new Label(firstLegScore, new Label.LabelStyle(app.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
                    firstLegLabel.setAlignment(1);
                    firstLegTable.add(firstLegLabel).width(108.0f).height(35.0f);
                    table.add(firstLegTable).padTop(-3.0f);
                }
            }
            else if(!(this instanceof CopaGroupScreen) && !(this instanceof LibertadoresScreen)) {
                // On paged screens, empty slots past the last pairing get a spacer with the same
                // top padding as a match row, which keeps the page height.
                table.add().height(50.0f).padTop(30.0f);
            }
            table.row();
        }
        add(table);
    }

    /**
     * Creates prevButton and nextButton, so it must run before any table builder. mode is stored
     * for the listeners, which pass it to showPage, and mode 3 hides both arrows from the start.
     */
    public void buildBanner(String title, final int mode) {
        MainGame app = (MainGame) Gdx.app.getApplicationListener();

        Table banner = new Table(null);
        banner.setBackground(new TextureRegionDrawable(app.atlas.findRegion("bannerTable")));
        banner.add(prevButton = new ImageButton(new TextureRegionDrawable(app.atlas.findRegion("backTable"))));
        final Label bannerLabel = new Label(title, new Label.LabelStyle(app.titleFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        bannerLabel.setAlignment(1);
        banner.add(bannerLabel).width(250.0f);
        banner.add(nextButton = new ImageButton(new TextureRegionDrawable(app.atlas.findRegion("arrowTable"))));
        add(banner);
        if(mode == 3) {
            prevButton.visible = false;
            nextButton.visible = false;
        }
        prevButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click sound plays only when the "sound.enabled" preference is true, and a
                // missing preference counts as true.
                if(((AndroidLauncher) app.activity).prefs.getBoolean("sound.enabled", true)) {
                    app.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                // Going back from page 0 wraps to the last page.
                if(currentPage > 0) {
                    --currentPage;
                }
                else {
                    currentPage = pageCount - 1;
                }
                // All children are removed before showPage, because the builders only add. Without
                // this, every click would stack another copy of the page.
                PagedTeamTable.this.clearChildren();
                showPage(mode);
                // Returning false from touchDown means this listener does not take the rest of the
                // touch, such as touchUp or drag.
                return false;
            }
        });
        nextButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(((AndroidLauncher) app.activity).prefs.getBoolean("sound.enabled", true)) {
                    app.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                // Going forward from the last page wraps to page 0.
                if(currentPage < pageCount - 1) {
                    ++currentPage;
                }
                else {
                    currentPage = 0;
                }
                PagedTeamTable.this.clearChildren();
                showPage(mode);
                return false;
            }
        });
    }

    /**
     * Shows two side-by-side lists of four teams. rightTeams must hold at least four entries, and
     * leftTeams may be null to show only the right list.
     */
    public void buildRouteTable(String leftTitle, String rightTitle, TeamData[] leftTeams, TeamData[] rightTeams, int topPadding) {
        // A route view has only one page, so both arrows are hidden. buildBanner must already have
        // created them.
        prevButton.visible = false;
        nextButton.visible = false;
        Table routeTable = new Table(null);
        MainGame app = (MainGame) Gdx.app.getApplicationListener();

        Table rightTable = new Table(null);
        rightTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion("depArrTable")));
        Cell labelCell = rightTable.add(new Label(rightTitle, new Label.LabelStyle(app.titleFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
        labelCell.colspan(2).padBottom(22.0f).padTop(10.0f);
        rightTable.row();
        // The widths on the first row's cells set the width of each column, so later rows only
        // align left.
        Cell rightFlag1 = rightTable.add(new Image(app.atlas.findRegion(rightTeams[0].name + "Flag")));
        rightFlag1.padRight(11.0f).padLeft(3.0f).left().width(36.0f);
        labelCell = rightTable.add(new Label(rightTeams[0].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
        labelCell.left().width(165.0f);
        rightTable.row().padTop(10.0f).padBottom(10.0f);
        Cell rightFlag2 = rightTable.add(new Image(app.atlas.findRegion(rightTeams[1].name + "Flag")));
        rightFlag2.padRight(11.0f).padLeft(3.0f).left();
        labelCell = rightTable.add(new Label(rightTeams[1].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
        labelCell.left();
        rightTable.row();
        rightFlag1 = rightTable.add(new Image(app.atlas.findRegion(rightTeams[2].name + "Flag")));
        rightFlag1.padRight(11.0f).padLeft(3.0f).left();
        labelCell = rightTable.add(new Label(rightTeams[2].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
        labelCell.left();
        rightTable.row().padTop(10.0f);
        rightFlag2 = rightTable.add(new Image(app.atlas.findRegion(rightTeams[3].name + "Flag")));
        rightFlag2.padRight(11.0f).padLeft(3.0f).left();
        labelCell = rightTable.add(new Label(rightTeams[3].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
        labelCell.left();
        // The right list is added first, so it takes the first, leftmost column of routeTable, and
        // the left list follows it.
        routeTable.add(rightTable);
        if(leftTeams != null) {
            Table leftTable = new Table(null);
            leftTable.setBackground(new TextureRegionDrawable(app.atlas.findRegion("depArrTable")));
            labelCell = leftTable.add(new Label(leftTitle, new Label.LabelStyle(app.titleFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
            labelCell.colspan(2).padBottom(22.0f).padTop(10.0f);
            leftTable.row();
            Cell leftFlag1 = leftTable.add(new Image(app.atlas.findRegion(leftTeams[0].name + "Flag")));
            leftFlag1.padRight(11.0f).padLeft(3.0f).left().width(36.0f);
            labelCell = leftTable.add(new Label(leftTeams[0].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
            labelCell.left().width(165.0f);
            leftTable.row().padTop(10.0f).padBottom(10.0f);
            Cell leftFlag2 = leftTable.add(new Image(app.atlas.findRegion(leftTeams[1].name + "Flag")));
            leftFlag2.padRight(11.0f).padLeft(3.0f).left();
            labelCell = leftTable.add(new Label(leftTeams[1].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
            labelCell.left();
            leftTable.row();
            leftFlag1 = leftTable.add(new Image(app.atlas.findRegion(leftTeams[2].name + "Flag")));
            leftFlag1.padRight(11.0f).padLeft(3.0f).left();
            labelCell = leftTable.add(new Label(leftTeams[2].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
            labelCell.left();
            leftTable.row().padTop(10.0f);
            leftFlag2 = leftTable.add(new Image(app.atlas.findRegion(leftTeams[3].name + "Flag")));
            leftFlag2.padRight(11.0f).padLeft(3.0f).left();
            labelCell = leftTable.add(new Label(leftTeams[3].shortName, new Label.LabelStyle(app.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
            labelCell.left();
            routeTable.add(leftTable);
        }
        // The layout cell gets a fixed width of 220 and a top pad of topPadding.
        Cell layoutCell = add(routeTable);
        layoutCell.padTop(topPadding);
        layoutCell.width(220.0f);
    }

    /**
     * Called by advanceRound and buildScoreTable with the team count, just before they read
     * firstIndexes and secondIndexes for data.length / 2 pairings.
     */
    public abstract void prepareRound(int teamCount);

    public abstract void loadState(GameActivity activity, int index);

    public abstract boolean playRound();

    public abstract void startCompetition();

    public abstract void saveState(GameActivity activity, int index);

    public abstract void sortTables();

    public abstract void finishRound();

    public abstract void applyPlayerResult(boolean matchCompleted);

    public abstract void awardCoins();

    /**
     * Called by the banner arrows after clearChildren, with the mode given to buildBanner, to
     * rebuild the page that currentPage selects.
     */
    public abstract void showPage(int mode);
}
