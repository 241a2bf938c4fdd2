package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.IChatComponent;

/** Stand-in for the game's own TAB list: the players' names, one a row, and no ping numbers. */
public class GuiPlayerTabOverlay extends Gui {
    private final Minecraft mc;

    public GuiPlayerTabOverlay(Minecraft mc, GuiIngame guiIngame) {
        this.mc = mc;
    }

    /**
     * One unsorted column here; the game sorts players into columns.
     */
    public void func_175249_a(int width, Scoreboard scoreboard, ScoreObjective objective) {
        int y = 10;
        for (NetworkPlayerInfo info : mc.field_71439_g.field_71174_a.func_175106_d()) {
            String name = func_175243_a(info);
            mc.field_71466_p.func_175063_a(name, width / 2 - mc.field_71466_p.func_78256_a(name) / 2, y, 0xFFFFFF);
            y += 9;
        }
    }

    public String func_175243_a(NetworkPlayerInfo info) {
        return info.func_178845_a().getName();
    }

    // The stand-in's own list shows no header or footer.
    public void func_175248_a(IChatComponent footer) {}
    public void func_175244_b(IChatComponent header) {}
    public void func_181030_a() {}
}
