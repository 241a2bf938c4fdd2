package com.yourname.lunarpingdisplay;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager.Drawn;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in game with the mod loaded, and plays the player's lines through it. */
public abstract class GameTest {
    /**
     * Each test gets a fresh folder, so the first start writes the default config.
     */
    @Rule public TemporaryFolder configDir = new TemporaryFolder();
    protected Minecraft mc;
    protected List<Drawn> frame;

    @Before
    public void start() throws Exception {
        // Main.start makes a new event bus, so handlers from an earlier start no longer run.
        mc = Main.start(configDir.getRoot());
    }

    /** Plays the lines, each followed by a tick and a frame; keeps the last frame. */
    protected void play(String... lines) throws IOException {
        // Until the first play, frame is null and text and rects fail.
        for (String line : lines) frame = Main.step(line);
    }

    protected Drawn text(String text) {
        // First exact match, colour codes included; null when the frame has no such string.
        for (Drawn d : frame) if (text.equals(d.text)) return d;
        return null;
    }

    protected List<Drawn> rects(int color) {
        List<Drawn> found = new ArrayList<>();
        // Rectangles are the records with no text, and the colour must match exactly, alpha
        // included.
        for (Drawn d : frame) if (d.text == null && d.color == color) found.add(d);
        return found;
    }

    protected File configFile() {
        return new File(configDir.getRoot(), "lunarpingdisplay/lunarpingdisplay.cfg");
    }

    protected String config() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    /** Writes the config file with one value changed, then starts the game again. */
    protected void restartWith(String from, String to) throws Exception {
        // replace changes every match; a from that is not in the file leaves it unchanged but
        // still restarts.
        Files.write(configFile().toPath(), config().replace(from, to).getBytes(StandardCharsets.UTF_8));
        start();
    }
}
