/*
 * Steps a league season forward one phase per tap, with LeagueMenuScreen's tableMode as a small
 * state machine. Mode 0 bumps matchWeek and, from weekNumber and matchWeek, sets which cup flags
 * apply; mode 1 plays the round in every competition; mode 2 finishes the round and either clears
 * one cup flag or moves on to the next week. Mode 3, reached after the post-season rounds, awards
 * coins and opens a results dialog. Every other path saves the league and fades to a fresh
 * LeagueMenuScreen, or to MatchScreen when mode 1 found a user match.
 */
package app.league;

import app.game.tournament.LibertadoresScreen;
import app.game.tournament.ChampionshipSeriesScreen;
import app.game.tournament.CopaGroupScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

public class PlayRoundListener extends InputListener{

	public final LeagueMenuScreen screen;

	public PlayRoundListener(LeagueMenuScreen screen) {

		this.screen = screen;

	}// PlayRoundListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		// The nextButtonTouched flag blocks a second tap from advancing twice before the screen is replaced.
		if (screen.nextButtonTouched == false) {

			screen.nextButtonTouched = true;

		} else {

			return false;

		}

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

		}

		boolean goToMatch = false;
		boolean resultsDialogShown = false;

		// Before week 38 and its post-season, each tap in mode 0 moves on to mode 1.
		if (screen.tableMode == 0) {

			screen.tableMode = 1;
			// From week 38 on, matchWeek 1 to 4 flag the World Cup; reaching matchWeek 5 jumps to
			// mode 3 to end the season.
			if (screen.weekNumber >= 38) {

				screen.matchWeek = screen.matchWeek + 1;
				if (screen.matchWeek == 5) {

					screen.tableMode = 3;

				} else {

					screen.playWorldCup = true;

				}

			} else {

				screen.matchWeek = screen.matchWeek + 1;
				if (screen.weekNumber < 36) {

					// Week 0 runs the Supercopa on its first sub-round and the Recopa on its
					// second.
					if (screen.weekNumber == 0) {

						if (screen.matchWeek == 1) {

							screen.playSuperCopa = true;

						} else if (screen.matchWeek == 2) {

							screen.playRecopa = true;

						}

					}

					// Odd weeks open with the Copa; on week 25, which is odd, the Copa takes
					// matchWeek 1 and the Sudamericana takes matchWeek 2 and 3.
					if (screen.weekNumber % 2 != 0) {

						if (screen.matchWeek == 1) {

							screen.playCopa = true;

						} else if (screen.weekNumber == 25) {

							if (screen.matchWeek == 2 || screen.matchWeek == 3) {

								screen.playSudamericana = true;

							}

						}

					}

					// Even weeks after 0 open with the Libertadores, joined by the Sudamericana
					// from week 22 on, e.g. week 24 sets both flags at matchWeek 1.
					if (screen.weekNumber % 2 == 0 && screen.weekNumber > 0) {

						if (screen.matchWeek == 1) {

							screen.playLibertadores = true;
							if (screen.weekNumber > 21) {

								screen.playSudamericana = true;

							}

						}

					}

				} else {

					// Weeks 36 and 37 run the Copa, then the Libertadores with the Sudamericana.
					if (screen.matchWeek == 1) {

						screen.playCopa = true;

					} else if (screen.matchWeek == 2) {

						screen.playLibertadores = true;
						screen.playSudamericana = true;

					}

				}

			}

		} else if (screen.tableMode == 1) {

			screen.tableMode = 2;
			goToMatch = false;

			// Every competition plays, even after one has reported a user match.
			for (int i = 0; i < screen.competitions.size(); i = i + 1) {

				// The match opens if any competition has a match for the user this round.
				boolean playing = screen.competitions.get(i).playRound();
				if (playing) {

					goToMatch = true;

				}

			}// for i

		} else if (screen.tableMode == 2) {

			screen.tableMode = 0;
			for (int i = 0; i < screen.competitions.size(); i = i + 1) {

				screen.competitions.get(i).finishRound();

			}// for i
			// On week 28 a league that starts with a ChampionshipSeriesScreen also closes the
			// "superLiga" group round, loading and saving it under the league slot read from the
			// "liga" preference.
			if (screen.weekNumber == 28) {

				if (screen.competitions.get(0) instanceof ChampionshipSeriesScreen) {

					CopaGroupScreen serieD = new CopaGroupScreen("superLiga",
							"BRASILEIRÃO SÉRIE D");
					serieD.loadState(screen.game.activity,
							((AndroidLauncher)screen.game.activity).prefs.getInt("liga", 0));
					serieD.finishRound();
					serieD.saveState(screen.game.activity,
							((AndroidLauncher)screen.game.activity).prefs.getInt("liga", 0));

				}

			} else if (screen.weekNumber == 25) {

				if (screen.competitions.get(0) instanceof ChampionshipSeriesScreen) {

					LibertadoresScreen libertadores = new LibertadoresScreen("libertadores",
							"COPA LIBERTADORES");
					libertadores.loadState(screen.game.activity,
							((AndroidLauncher)screen.game.activity).prefs.getInt("liga", 0));
					// drawComplete is static, so it is set only around this finishRound call and
					// reset straight after, leaving it false for later users.
					LibertadoresScreen.drawComplete = true;
					libertadores.finishRound();
					LibertadoresScreen.drawComplete = false;
					libertadores.saveState(screen.game.activity,
							((AndroidLauncher)screen.game.activity).prefs.getInt("liga", 0));

				}

			}

			// Only one flag is cleared per pass, in this priority order, so a week with several
			// cups runs mode 0 to 2 once per cup; the Libertadores and Sudamericana pair is
			// cleared together.
			if (screen.playSuperCopa) {

				screen.playSuperCopa = false;

			} else if (screen.playRecopa) {

				screen.playRecopa = false;

			} else if (screen.playCopa) {

				screen.playCopa = false;

			} else if (screen.playLibertadores) {

				screen.playLibertadores = false;
				if (screen.playSudamericana) {

					screen.playSudamericana = false;

				}

			} else if (screen.playSudamericana) {

				screen.playSudamericana = false;

			} else if (screen.playWorldCup) {

				// The World Cup flag stays set until matchWeek 4, so post-season passes keep
				// landing here and matchWeek keeps counting up.
				if (screen.matchWeek == 4) {

					screen.playWorldCup = false;

				}

			} else {

				// With no cup left, the sub-round counter resets and the league moves to the next
				// week.
				screen.playLigaD4 = false;
				screen.matchWeek = 0;
				screen.weekNumber = screen.weekNumber + 1;

			}

		} else if (screen.tableMode == 3) {

			// coinReward is zeroed first so the check below sees only what this season's
			// awardCoins calls leave in it.
			screen.coinReward = 0;
			for (int i = 0; i < screen.competitions.size(); i = i + 1) {

				screen.competitions.get(i).awardCoins();

			}// for i
			String dialogText;
			if (screen.coinReward != 0) {

				dialogText = "Parabéns. Você ganhou " + (screen.coinReward) + "\n"
						+ "moedas. Vá para a próxima\n" + "temporada.";

			} else {

				dialogText = "Infelizmente. Você não\n" + "ganhou nenhuma moeda.Ir\n"
						+ "para a próxima temporada.";

			}

			ConfirmDialog confirmDialog = new ConfirmDialog((BaseScreen)screen.game.currentScreen, "resultsText",
					dialogText, 2, false);
			resultsDialogShown = true;

			screen.showBackground();

			confirmDialog.dialog.show(screen.stage);

		}

		// Mode 3 leaves the screen on the dialog without saving or switching screens; every other
		// mode saves first and then replaces the screen.
		if (!resultsDialogShown) {

			screen.saveState(screen.game.activity);

			if (goToMatch) {

				screen.game.setScreen(new FadeTransition(screen, new MatchScreen(screen.game)));

			} else {

				screen.game.setScreen(new FadeTransition(screen, new LeagueMenuScreen(screen.game)));

			}

		}

		return false;

	}// touchDown

}
