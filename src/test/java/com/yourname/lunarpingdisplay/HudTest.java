package com.yourname.lunarpingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.renderer.GlStateManager.Drawn;
import org.junit.Test;

/** The HUD starts at (4, 227): "87ms" is 24x9, its handle at (32, 232) to (38, 238). */
public class HudTest extends GameTest {
    /**
     * Colours of the alignment guides shown while a drag snaps, and of the box behind the ping
     * text.
     */
    private static final int GUIDE = 0x88FFFF00;
    private static final int BACKGROUND = 0x80000000;

    @Test
    public void pingIsDrawnAtItsPlaceInItsColour() throws Exception {
        // No player has joined yet, so there is no world and the frame draws no overlay.
        play("");
        assertTrue(frame.isEmpty());
        // Steve, the first player, is the game's own player, so the HUD shows his 87, not Alex's
        // 700.
        play("player Steve 87", "player Alex 700");
        Drawn hud = text("87ms");
        assertEquals(4, hud.x, 0);
        assertEquals(227, hud.y, 0);
        assertEquals(0x00FF00, hud.color);
        assertEquals(1, rects(BACKGROUND).size());
        // Both of the stub's integrated-server checks now return true, and the HUD should vanish.
        mc.integratedServerRunning = true;
        play("");
        assertNull(text("87ms"));
    }

    @Test
    public void pingColourBands() throws Exception {
        // Each pair is the lowest ping of a band, so 149 is the last green one.
        int[][] bands = {{149, 0x00FF00}, {150, 0xFFFF00}, {300, 0xFFAA00}, {600, 0xFF0000}};
        for (int[] band : bands) {
            play("player Steve " + band[0]);
            assertEquals(String.valueOf(band[0]), band[1], text(band[0] + "ms").color);
        }
    }

    @Test
    public void draggingSnapsAlignsToTheGridStaysInsideAndSavesOnRelease() throws Exception {
        play("player Steve 87", "/pingdisplay", "click 10 230", "drag 106 60");
        // The drag ends far from every edge and centre, so no guide is drawn.
        assertTrue(rects(GUIDE).isEmpty());
        assertEquals(100, text("87ms").x, 0);
        assertEquals(60, text("87ms").y, 0);
        // Near the left edge and the vertical centre: snapped to x 1 and y 116, on the guides.
        play("drag 12 120");
        assertEquals(2, rects(GUIDE).size());
        play("release 12 120");
        assertTrue(rects(GUIDE).isEmpty());
        assertEquals(1, text("87ms").x, 0);
        assertEquals(116, text("87ms").y, 0);
        assertTrue(config().contains("I:hudX=1"));
        assertTrue(config().contains("I:hudY=116"));
    }

    @Test
    public void scalingStaysWithinItsRangeAndSavesOnRelease() throws Exception {
        // The scale follows the mouse: 10 px right and back again.
        play("player Steve 87", "/pingdisplay", "click 35 235", "drag 45 235");
        // Dragging the handle 10 px right takes the scale from 1.0 to 1.1, so the 24 px text
        // becomes 26.4 px.
        assertEquals(24 * 1.1, text("87ms").right - text("87ms").x, 0.01);
        play("drag 35 235");
        assertEquals(24, text("87ms").right - text("87ms").x, 0.01);
        // Far past either end the scale stops at 3 (72 px) or 0.5 (12 px).
        play("drag 400 239");
        assertEquals(3 * 24, text("87ms").right - text("87ms").x, 0);
        play("drag 0 0", "release 0 0");
        assertEquals(12, text("87ms").right - text("87ms").x, 0);
        assertTrue(config().contains("D:hudScale=0.5"));
    }

    @Test
    public void backgroundFitsTheTextAndTheHandleIsGrabbedWhereItIsDrawn() throws Exception {
        restartWith("D:hudScale=1.0", "D:hudScale=2.0");
        restartWith("I:hudY=-1", "I:hudY=100");
        play("player Steve 87", "/pingdisplay");
        Drawn text = text("87ms");
        // In game and in the preview, 2 px around the text at scale 2.
        assertEquals(2, rects(BACKGROUND).size());
        // Both boxes are the text's width plus 8: 2 px of padding on each side, doubled by the
        // scale.
        for (Drawn bg : rects(BACKGROUND)) assertEquals(text.right - text.x + 8, bg.right - bg.x, 0);
        Drawn handle = rects(0xFFFFFFFF).get(0);
        int x = (int) (handle.x + handle.right) / 2;
        int y = (int) (handle.y + handle.bottom) / 2;
        play("click " + x + " " + y, "drag " + (x + 100) + " " + y, "release " + (x + 100) + " " + y);
        assertFalse(config().contains("D:hudScale=2.0"));
    }
}
