package net.minecraft.scoreboard;

/** Stand-in for a scoreboard team: its name, and the prefix and suffix it puts around member names. */
public class ScorePlayerTeam {
    private final String name;
    private final String prefix;
    private final String suffix;

    public ScorePlayerTeam(String name, String prefix, String suffix) {
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String func_96661_b() { return name; }

    public static String func_96667_a(ScorePlayerTeam team, String playerName) {
        return team == null ? playerName : team.prefix + playerName + team.suffix;
    }
}
