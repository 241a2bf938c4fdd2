package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for the scaled screen size, at GUI scale 2. */
public class ScaledResolution {
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc) {
        // Always scale 2; the game derives it from settings and display size.
        this.width = mc.field_71443_c / 2;
        this.height = mc.field_71440_d / 2;
    }

    public int func_78326_a() { return width; }
    public int func_78328_b() { return height; }
}
