package net.minecraft.scoreboard;

/** Stand-in for one player's score on an objective. */
public class Score {
    private int points;

    public int func_96652_c() { return points; }
    /**
     * Only stores the points, while the game also tells the scoreboard of the change.
     */
    public void func_96647_c(int points) { this.points = points; }
}
