/*
 * Checks the mod's TAB list by holding TAB for one frame: the order and colour of names and ping
 * numbers, the 80-player cap in columns of 20 with long names cut, and how a score column, header
 * and footer are laid out around the pings. Names are picked out of the frame by their white
 * colour.
 */
package com.yourname.lunarpingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.renderer.GlStateManager.Drawn;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.WorldSettings;
import org.junit.Test;

public class TabListTest extends GameTest {

    @Test
    public void tabShowsSortedPlayersWithColouredPingsUntilTheModIsOff() throws Exception {
        play("player Steve 87", "player Carl -1", "player Alex 420", "player Bob 50", "player Dan 20");
        // Players are edited on the connection directly, between frames; Bob becomes a spectator
        // and Dan joins team a, whose prefix [A] leads his name.
        mc.func_147114_u().updatePlayer("Bob", 50).gameType = WorldSettings.GameType.SPECTATOR;
        mc.func_147114_u().updatePlayer("Dan", 20).team = new ScorePlayerTeam("a", "[A]", "");
        play("tab");
        List<String> names = new ArrayList<>();
        for (Drawn d : frame) if (d.color == 0xFFFFFF) names.add(d.text);
        // Spectators come last and the teamless come before team a, with names alphabetical inside
        // each group.
        assertEquals("[Alex, Carl, Steve, [A]Dan, Bob]", names.toString());
        assertEquals(0xFFAA00, text("420").color);
        assertEquals(0x00FF00, text("87").color);
        // Carl's negative ping shows as ??? in grey.
        assertEquals(0xAAAAAA, text("???").color);

        // The click at y 70 hits the Mod button and turns the mod off; names still show, but no
        // ping.
        play("/pingdisplay", "click 213 70", "tab");
        assertNotNull(text("Steve"));
        assertNull(text("87"));
    }

    @Test
    public void atMostEightyPlayersInColumnsOfTwentyWithLongNamesCut() throws Exception {
        play("player Steve 87");
        // With Steve, Player0 to Player83 and the long name there are 86 players, so 6 are
        // expected to be left out.
        for (int i = 0; i < 84; i++) mc.func_147114_u().updatePlayer("Player" + i, i);
        mc.func_147114_u().updatePlayer("Player0_with_a_long_name", 1);
        play("tab");
        Map<Float, Integer> rowsPerColumn = new HashMap<>();
        int cut = 0;
        for (Drawn d : frame) {
            if (d.color != 0xFFFFFF) continue;
            rowsPerColumn.merge(d.x, 1, Integer::sum);
            if (d.text.endsWith("...")) cut++;
        }
        assertEquals(4, rowsPerColumn.size());
        for (int rows : rowsPerColumn.values()) assertEquals(20, rows);
        assertEquals(1, cut);
        assertNotNull(text("Player..."));
    }

    @Test
    public void scoreHeaderAndFooterKeepClearOfThePings() throws Exception {
        play("player Steve 87", "");
        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        ScoreObjective objective = new ScoreObjective();
        // Display slot 0 is the one the stub GuiIngame reads for the list, so Steve's score of 12
        // shows there.
        scoreboard.func_96530_a(0, objective);
        scoreboard.func_96529_a("Steve", objective).func_96647_c(12);
        GuiPlayerTabOverlay overlay = mc.field_71456_v.func_175181_h();
        overlay.func_175244_b(() -> "Welcome");
        overlay.func_175248_a(() -> "Have fun");
        play("tab");
        assertEquals(10, text("Welcome").y, 0);
        assertEquals(20, text("87").y, 0);
        assertEquals(30, text("Have fun").y, 0);
        // Header, list and footer backgrounds are each one line tall.
        for (Drawn bg : rects(Integer.MIN_VALUE).subList(0, 3)) assertEquals(10, bg.bottom - bg.y, 0);
        assertTrue(text("§e12").right <= text("87").x);
    }
}
