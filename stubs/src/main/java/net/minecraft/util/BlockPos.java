package net.minecraft.util;

/** Stand-in for a block position; nothing reads it here. */
public class BlockPos {
}
