/*
 * Checks that the first load writes a default config and switches on the HUD, the replaced TAB
 * overlay and the settings command, and that the config file is rewritten only when needed.
 */
package com.yourname.lunarpingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yourname.lunarpingdisplay.gui.CustomGuiPlayerTabOverlay;
import com.yourname.lunarpingdisplay.gui.PingDisplayGui;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

public class LoadTest extends GameTest {

    @Test
    public void loadWritesDefaultsAndStartsEveryFeature() throws Exception {
        String cfg = config();
        for (String line : new String[] {"B:modEnabled=true", "B:hudEnabled=true", "I:hudX=4", "I:hudY=-1", "D:hudScale=1.0", "B:hudBackground=true"}) {
            assertTrue(line, cfg.contains(line));
        }
        play("player Steve 87");
        assertNotNull(text("87ms"));
        assertTrue(mc.field_71456_v.func_175181_h() instanceof CustomGuiPlayerTabOverlay);
        play("/pingdisplay");
        assertTrue(mc.field_71462_r instanceof PingDisplayGui);
    }

    @Test
    public void configIsRewrittenOnlyWhenAValueIsMissingOrClamped() throws Exception {
        // An appended comment survives a restart with valid values, which shows the file is left
        // as it was read.
        Files.write(configFile().toPath(), "# kept\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        start();
        assertTrue(config().contains("# kept"));

        // A scale of 9 is clamped to 3.0, which rewrites the file and drops the comment; the text
        // then draws 3 × 24 = 72 px wide.
        restartWith("D:hudScale=1.0", "D:hudScale=9");
        assertTrue(config().contains("D:hudScale=3.0"));
        assertFalse(config().contains("# kept"));
        play("player Steve 87");
        assertEquals(3 * 24, text("87ms").right - text("87ms").x, 0);
    }
}
