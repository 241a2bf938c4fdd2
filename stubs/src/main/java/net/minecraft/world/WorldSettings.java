package net.minecraft.world;

/** Stand-in for the world settings: the game types. */
public class WorldSettings {
    /**
     * Only two of the game's five types.
     */
    public enum GameType { SURVIVAL, SPECTATOR }
}
