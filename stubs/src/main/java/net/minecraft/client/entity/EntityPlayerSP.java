package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;

/** Stand-in for the game's own player: its profile and its connection to the server. */
public class EntityPlayerSP implements ICommandSender {
    public final NetHandlerPlayClient field_71174_a;
    private final GameProfile profile;

    public EntityPlayerSP(NetHandlerPlayClient netHandler, GameProfile profile) {
        this.field_71174_a = netHandler;
        this.profile = profile;
    }

    public UUID func_110124_au() { return profile.getId(); }
    public GameProfile func_146103_bH() { return profile; }
}
