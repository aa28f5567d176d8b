package app.game.core;

/** Marks the object that receives rewarded-video events: AndroidLauncher. */
public interface RewardedVideoListener {}
