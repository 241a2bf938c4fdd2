package net.minecraft.scoreboard;

/** Stand-in for a scoreboard objective. */
public class ScoreObjective {
}
