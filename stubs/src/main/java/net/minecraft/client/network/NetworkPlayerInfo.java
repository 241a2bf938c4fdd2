package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldSettings;

/** Stand-in for one entry of the server's player list; a test may set the game type and team. */
public class NetworkPlayerInfo {
    private final GameProfile profile;
    public int responseTime;
    public WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;
    public ScorePlayerTeam team;

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile func_178845_a() { return profile; }
    public int func_178853_c() { return responseTime; }
    public WorldSettings.GameType func_178848_b() { return gameType; }
    public ScorePlayerTeam func_178850_i() { return team; }
    // The stand-in server gives no player a display name of its own.
    public IChatComponent func_178854_k() { return null; }
    /**
     * A new path on each call, where the game gives the loaded skin or a default one.
     */
    public ResourceLocation func_178837_g() { return new ResourceLocation("skins/" + profile.getName()); }
}
