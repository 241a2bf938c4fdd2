package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the world's scoreboard: scores per objective and the objective shown in each slot (0 is the TAB list). */
public class Scoreboard {
    private final Map<ScoreObjective, Map<String, Score>> scores = new HashMap<>();
    private final Map<Integer, ScoreObjective> displaySlots = new HashMap<>();

    public Score func_96529_a(String playerName, ScoreObjective objective) {
        return scores.computeIfAbsent(objective, o -> new HashMap<>()).computeIfAbsent(playerName, p -> new Score());
    }

    /**
     * Any int works as a slot here, while the game's fixed array throws when the slot is out of
     * range.
     */
    public ScoreObjective func_96539_a(int slot) { return displaySlots.get(slot); }
    public void func_96530_a(int slot, ScoreObjective objective) { displaySlots.put(slot, objective); }
}
