/*
 * Drives the settings screen opened by /pingdisplay: its labels, how each toggle flips and saves,
 * which toggles depend on others, and where the buttons sit after a resize. Clicks go to x 213,
 * the centre of the 427 px wide screen, a few pixels below each button's top.
 */
package com.yourname.lunarpingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yourname.lunarpingdisplay.gui.PingDisplayGui;

import net.minecraft.client.renderer.GlStateManager.Drawn;
import org.junit.Test;

/** The Mod, HUD, Background and Done buttons sit at y 65, 90, 115 and 165 of the 427x240 screen. */
public class SettingsScreenTest extends GameTest {

    @Test
    public void commandOpensTheScreenAfterTheChatCloses() throws Exception {
        // Main.step closes the chat screen right after running the command, so the settings screen
        // seen here was opened on the tick that follows.
        play("player Steve 87", "/pingdisplay");
        assertTrue(mc.field_71462_r instanceof PingDisplayGui);
        assertNotNull(text("Lunar Ping Display"));
        assertNotNull(text("Mod: §aEnabled"));
    }

    @Test
    public void togglesAreLabelledSavedAndDoneCloses() throws Exception {
        play("player Steve 87", "/pingdisplay", "click 213 120");
        assertNotNull(text("Background: §cDisabled"));
        assertTrue(config().contains("B:hudBackground=false"));
        play("click 213 95");
        assertNotNull(text("HUD: §cDisabled"));
        assertTrue(config().contains("B:hudEnabled=false"));
        // Switching the HUD off also takes the ping text out of the frame.
        assertNull(text("87ms"));
        play("click 213 170");
        assertNull(mc.field_71462_r);
    }

    @Test
    public void toggleRules() throws Exception {
        play("player Steve 87", "/pingdisplay", "click 213 95", "click 213 120");
        // Background only toggles while the HUD is on.
        assertNotNull(text("Background: §aEnabled"));
        play("click 213 95", "click 213 70");
        // Turning the mod off flips the HUD, which was on.
        assertNotNull(text("Mod: §cDisabled"));
        assertNotNull(text("HUD: §cDisabled"));
        assertTrue(config().contains("B:modEnabled=false"));
        assertTrue(config().contains("B:hudEnabled=false"));
        // The HUD only toggles while the mod is on.
        play("click 213 95");
        assertNotNull(text("HUD: §cDisabled"));
    }

    @Test
    public void everyButtonIsPlacedForTheResizedScreen() throws Exception {
        play("/pingdisplay");
        // The stub halves the 1000x600 display to a 500x300 scaled screen and lays the open screen
        // out again, so each label's centre should be at x 250.
        mc.func_71370_a(1000, 600);
        play("");
        for (String label : new String[] {"Mod: §aEnabled", "HUD: §aEnabled", "Background: §aEnabled", "Done"}) {
            Drawn d = text(label);
            assertEquals(label, 250, (d.x + d.right) / 2, 1);
        }
    }
}
