package net.minecraft.entity.player;

/** Stand-in for the skin parts a player can show. */
public enum EnumPlayerModelParts {
    /**
     * Only HAT, while the game has six more parts, such as CAPE.
     */
    HAT
}
