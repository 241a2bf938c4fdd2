package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for the in-game overlay: the player list while TAB is held, then the overlay event. */
public class GuiIngame extends Gui {
    private final Minecraft mc;
    private GuiPlayerTabOverlay field_175196_v;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.field_175196_v = new GuiPlayerTabOverlay(mc, this);
    }

    public GuiPlayerTabOverlay func_175181_h() { return field_175196_v; }

    public void render(boolean tabHeld) {
        if (tabHeld) {
            Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
            field_175196_v.func_175249_a(new ScaledResolution(mc).func_78326_a(), scoreboard, scoreboard.func_96539_a(0));
        }
        // Forge's overlay posts a Pre event for ALL before this Post; the stub posts only the
        // Post.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
    }
}
