package net.minecraft.client.settings;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.entity.player.EnumPlayerModelParts;

/** Stand-in for the game's settings: the skin parts shown, all by default. */
public class GameSettings {
    private final Set<EnumPlayerModelParts> modelParts = EnumSet.allOf(EnumPlayerModelParts.class);

    /**
     * Returns the live set, while the game hands out an immutable copy.
     */
    public Set<EnumPlayerModelParts> func_178876_d() { return modelParts; }
}
