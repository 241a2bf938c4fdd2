/*
 * Replaces the vanilla player-list overlay with a layout that reserves room on each entry for a
 * numeric ping. The draw method sorts the client's player entries with PlayerComparator and
 * measures names and scores. It then caps the list at 80 and splits it into columns of at most 20
 * rows. Finally it draws the header, the entry grid and the footer from top to bottom. Header and
 * footer are kept in this class's own fields, which the overridden setters set and clear and only
 * the draw method reads.
 */
package com.yourname.lunarpingdisplay.gui;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CustomGuiPlayerTabOverlay extends GuiPlayerTabOverlay {
    private final Minecraft mc;
    private final GuiIngame guiIngame;
    private IChatComponent footer;
    private IChatComponent header;

    public CustomGuiPlayerTabOverlay(Minecraft mcIn, GuiIngame guiIngameIn) {
        super(mcIn, guiIngameIn);
        this.mc = mcIn;
        this.guiIngame = guiIngameIn;
    }

    @Override
    public void func_175249_a(int width, Scoreboard scoreboardIn, ScoreObjective scoreObjectiveIn) {
        NetHandlerPlayClient netHandler = this.mc.field_71439_g.field_71174_a;
        // Sorts a copy, so the client's own collection keeps its order.
        List<NetworkPlayerInfo> list = Ordering.from(new PlayerComparator()).sortedCopy(netHandler.func_175106_d());

        // Widths are measured across every entry before the 80-entry cap below, so a long name
        // beyond the cap still widens each column.
        int maxNameWidth = 0;
        int maxScoreWidth = 0;
        for (NetworkPlayerInfo info : list) {
            String name = this.func_175243_a(info);
            maxNameWidth = Math.max(maxNameWidth, this.mc.field_71466_p.func_78256_a(name));
            if (scoreObjectiveIn != null) {
                int scoreW = this.mc.field_71466_p.func_78256_a(" " + scoreboardIn.func_96529_a(info.func_178845_a().getName(), scoreObjectiveIn).func_96652_c());
                maxScoreWidth = Math.max(maxScoreWidth, scoreW);
            }
        }

        list = list.subList(0, Math.min(list.size(), 80));
        int playerCount = list.size();
        int rows = playerCount;
        int columns = 1;

        // Adds columns until the rows per column, rounded up, fit in 20: 45 players go from 45
        // rows, to 2 columns of 23, to 3 columns of 15.
        while (rows > 20) {
            ++columns;
            rows = (playerCount + columns - 1) / columns;
        }

        boolean showSkins = this.mc.func_71387_A() || this.mc.func_147114_u().func_147298_b().func_179292_f();

        // 为 ping 文本预留的宽度
        int pingReserve = 38;
        // Each column fits the 9 px skin, the widest name, the widest score and the 38 px ping
        // area. The total is capped at width − 50 and split evenly: two columns of 9+60+0+38 at
        // width 427 give min(214, 377) / 2 = 107.
        int columnWidth = Math.min(columns * ((showSkins ? 9 : 0) + maxNameWidth + maxScoreWidth + pingReserve), width - 50) / columns;
        // Centres the grid including the 5 px gaps between columns: with two 107 px columns, left
        // = 213 − 219 / 2 = 104.
        int left = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
        int top = 10;
        // The background starts at the grid width and grows to the widest wrapped header or footer
        // line.
        int bgWidth = columnWidth * columns + (columns - 1) * 5;

        if (this.header != null) {
            for (String line : this.mc.field_71466_p.func_78271_c(this.header.func_150254_d(), width - 50)) {
                bgWidth = Math.max(bgWidth, this.mc.field_71466_p.func_78256_a(line));
            }
        }

        if (this.footer != null) {
            for (String line : this.mc.field_71466_p.func_78271_c(this.footer.func_150254_d(), width - 50)) {
                bgWidth = Math.max(bgWidth, this.mc.field_71466_p.func_78256_a(line));
            }
        }

        if (this.header != null) {
            int h = this.mc.field_71466_p.func_78267_b(this.header.func_150254_d(), width - 50);
            // The height helper gives the wrapped lines' height in pixels.
            func_73734_a(width / 2 - bgWidth / 2 - 1, top - 1, width / 2 + bgWidth / 2 + 1, top + h, Integer.MIN_VALUE);
            for (String line : this.mc.field_71466_p.func_78271_c(this.header.func_150254_d(), width - 50)) {
                this.mc.field_71466_p.func_175063_a(line, width / 2 - this.mc.field_71466_p.func_78256_a(line) / 2, top, -1);
                // Each wrapped line advances 9 px; the extra pixel after the loop separates the
                // header from the grid.
                top += 9;
            }
            top += 1;
        }

        func_73734_a(width / 2 - bgWidth / 2 - 1, top - 1, width / 2 + bgWidth / 2 + 1, top + rows * 9, Integer.MIN_VALUE);

        for (int index = 0; index < playerCount; ++index) {
            // Fills column by column: with 15 rows, index 16 lands in column 1, row 1.
            int col = index / rows;
            int row = index % rows;
            int x = left + col * columnWidth + col * 5;
            int y = top + row * 9;

            func_73734_a(x, y, x + columnWidth, y + 8, 553648127);
            // Colour is reset to white and blending is enabled before the head texture is drawn
            // over the cell strip.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179141_d();
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(770, 771, 1, 0);

            NetworkPlayerInfo info = list.get(index);
            String playerName = this.func_175243_a(info);
            if (showSkins) {
                this.mc.func_110434_K().func_110577_a(info.func_178837_g());
                // Source v is 8 for normal players and 0 for spectators, on a 64×64 skin texture.
                int textureV = 8 + (info.func_178848_b() == WorldSettings.GameType.SPECTATOR ? -8 : 0);
                Gui.func_152125_a(x, y, 8.0F, textureV, 8, 8, 8, 8, 64.0F, 64.0F);
                // The second layer at u 40 is drawn only for the local player, and only when their
                // own hat part is switched on.
                if (info.func_178845_a().getId().equals(this.mc.field_71439_g.func_146103_bH().getId()) &&
                        this.mc.field_71474_y.func_178876_d().contains(EnumPlayerModelParts.HAT)) {
                    Gui.func_152125_a(x, y, 40.0F, textureV, 8, 8, 8, 8, 64.0F, 64.0F);
                }
            }

            // 名字截断
            int nameMaxWidth = columnWidth - pingReserve - (showSkins ? 9 : 0);
            int nameStartX = x + (showSkins ? 9 : 0);
            String displayName = playerName;

            if (this.mc.field_71466_p.func_78256_a(playerName) > nameMaxWidth) {
                String ellipsis = "...";
                int ellipsisWidth = this.mc.field_71466_p.func_78256_a(ellipsis);
                // Drops one character at a time until the name plus the ellipsis fits or a single
                // character remains.
                while (displayName.length() > 1 && this.mc.field_71466_p.func_78256_a(displayName + ellipsis) > nameMaxWidth) {
                    displayName = displayName.substring(0, displayName.length() - 1);
                }
                displayName += ellipsis;
            }

            this.mc.field_71466_p.func_175063_a(displayName, nameStartX, y, 16777215);

            // 记分板右侧值
            if (scoreObjectiveIn != null) {
                String scoreText = EnumChatFormatting.YELLOW + "" + scoreboardIn.func_96529_a(info.func_178845_a().getName(), scoreObjectiveIn).func_96652_c();
                int scoreTextWidth = this.mc.field_71466_p.func_78256_a(scoreText);
                // Score text ends where the width reserved for the ping begins.
                int scoreX = x + columnWidth - pingReserve - scoreTextWidth;
                this.mc.field_71466_p.func_175063_a(scoreText, scoreX, y, 16777215);
            }

            // 绘制 ping
            int rawPing = info.func_178853_c();
            // A negative latency shows as ???, drawn in the colour that getPingColor gives for
            // negatives.
            String pingText = rawPing < 0 ? "???" : String.valueOf(rawPing);
            int pingColor = getPingColor(rawPing);
            int pingWidth = this.mc.field_71466_p.func_78256_a(pingText);
            // Ping text is right-aligned 3 px inside the column's right edge, within the 38 px
            // reserve.
            int pingX = x + columnWidth - pingWidth - 3;
            this.mc.field_71466_p.func_175063_a(pingText, pingX, y, pingColor);
        }

        if (this.footer != null) {
            // Skips past the grid plus one pixel, since top was not advanced while the entries
            // were drawn.
            top += rows * 9 + 1;
            int h = this.mc.field_71466_p.func_78267_b(this.footer.func_150254_d(), width - 50);
            func_73734_a(width / 2 - bgWidth / 2 - 1, top - 1, width / 2 + bgWidth / 2 + 1, top + h, Integer.MIN_VALUE);
            for (String line : this.mc.field_71466_p.func_78271_c(this.footer.func_150254_d(), width - 50)) {
                this.mc.field_71466_p.func_175063_a(line, width / 2 - this.mc.field_71466_p.func_78256_a(line) / 2, top, -1);
                top += 9;
            }
        }
    }

    /**
     * Picks a colour by latency band: negative, under 150, under 300, under 600, then everything
     * higher. A ping of 200 falls in the under-300 band.
     */
    private int getPingColor(int rawPing) {
        if (rawPing < 0) return 0xAAAAAA;
        if (rawPing < 150) return 0x00FF00;
        if (rawPing < 300) return 0xFFFF00;
        if (rawPing < 600) return 0xFFAA00;
        return 0xFF0000;
    }

    @Override
    public String func_175243_a(NetworkPlayerInfo info) {
        // Prefers the entry's own display-name component; otherwise uses the profile name
        // formatted with the player's team.
        return info.func_178854_k() != null ? info.func_178854_k().func_150254_d() :
                ScorePlayerTeam.func_96667_a(info.func_178850_i(), info.func_178845_a().getName());
    }

    @Override
    public void func_175248_a(IChatComponent footerIn) {
        this.footer = footerIn;
    }

    @Override
    public void func_175244_b(IChatComponent headerIn) {
        this.header = headerIn;
    }

    /**
     * Clearing both fields removes the header and footer sections from the next draw.
     */
    @Override
    public void func_181030_a() {
        this.header = null;
        this.footer = null;
    }

    /**
     * Orders non-spectators before spectators, then by the team's name string, with no team
     * comparing as the empty string, then by profile name.
     */
    static class PlayerComparator implements Comparator<NetworkPlayerInfo> {
        private PlayerComparator() {}
        public int compare(NetworkPlayerInfo p1, NetworkPlayerInfo p2) {
            ScorePlayerTeam team1 = p1.func_178850_i();
            ScorePlayerTeam team2 = p2.func_178850_i();
            return ComparisonChain.start()
                    .compareTrueFirst(p1.func_178848_b() != WorldSettings.GameType.SPECTATOR, p2.func_178848_b() != WorldSettings.GameType.SPECTATOR)
                    .compare(team1 != null ? team1.func_96661_b() : "", team2 != null ? team2.func_96661_b() : "")
                    .compare(p1.func_178845_a().getName(), p2.func_178845_a().getName())
                    .result();
        }
    }
}
