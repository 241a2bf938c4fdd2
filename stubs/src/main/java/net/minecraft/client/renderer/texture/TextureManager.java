package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the texture manager: the stand-in renders nothing, so binding does nothing. */
public class TextureManager {
    public void func_110577_a(ResourceLocation location) {}
}
