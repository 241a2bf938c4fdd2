package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.NetworkManager;

/**
 * Stand-in for the client's connection to a server. The server's player list is filled by the
 * start's input (or a test) through updatePlayer.
 */
public class NetHandlerPlayClient {
    /**
     * Keeps the order players were added, while the game's player map is a plain hash map.
     */
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();
    private final NetworkManager networkManager = new NetworkManager();

    /** Adds the named player to the list, or changes the ping of one already there. */
    public NetworkPlayerInfo updatePlayer(String name, int ping) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        NetworkPlayerInfo info = playerInfoMap.get(id);
        if (info == null) {
            info = new NetworkPlayerInfo(new GameProfile(id, name));
            playerInfoMap.put(id, info);
        }
        info.responseTime = ping;
        return info;
    }

    public NetworkPlayerInfo func_175102_a(UUID id) { return playerInfoMap.get(id); }
    public Collection<NetworkPlayerInfo> func_175106_d() { return playerInfoMap.values(); }
    public NetworkManager func_147298_b() { return networkManager; }
}
