package app.game.core;

/** The platform side of the game: AndroidLauncher implements it. */
public interface GameActivity {}
