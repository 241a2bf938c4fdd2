package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Stand-in for the Minecraft 1.8.9 client: one instance with an 854x480 display, the player and
 * world once joined, the open screen, client ticks and frames. Nothing is rendered; GlStateManager
 * records what a frame draws.
 */
public class Minecraft {
    private static Minecraft theMinecraft;

    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();
    public final GuiIngame field_71456_v;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    /** Whether a singleplayer world's server runs here; only a test sets it. */
    public boolean integratedServerRunning;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        theMinecraft = this;
        field_71456_v = new GuiIngame(this);
    }

    public static Minecraft func_71410_x() { return theMinecraft; }

    /** Opens the screen, sized and laid out; null closes it. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike the game, this never tells the old screen it is closing, and never opens the main
        // menu for null without a world.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** Resizes the display; the open screen is laid out anew. */
    public void func_71370_a(int width, int height) {
        field_71443_c = width;
        field_71440_d = height;
        if (field_71462_r != null) func_147108_a(field_71462_r);
    }

    public boolean func_71356_B() { return integratedServerRunning; }
    public boolean func_71387_A() { return integratedServerRunning; }
    public NetHandlerPlayClient func_147114_u() { return field_71439_g != null ? field_71439_g.field_71174_a : null; }
    public TextureManager func_110434_K() { return textureManager; }

    /** One client tick. */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the in-game overlay while in a world, then the open screen. Returns what it drew. */
    public List<GlStateManager.Drawn> frame(boolean tabHeld) {
        GlStateManager.drawn.clear();
        if (field_71441_e != null) field_71456_v.render(tabHeld);
        if (field_71462_r != null) field_71462_r.draw();
        return new ArrayList<>(GlStateManager.drawn);
    }
}
