package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

/** Stand-in for the game's drawing helpers; drawing is recorded by GlStateManager. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GlStateManager.record(null, left, top, right, bottom, color);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }

    /** Draws part of the bound texture; the stand-in has no textures, so nothing is drawn. */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height,
            float tileWidth, float tileHeight) {}
}
