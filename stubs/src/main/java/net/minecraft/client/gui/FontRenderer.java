package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

/** Stand-in for the game's font: 6 px a character, formatting codes (§x) 0 px, 9 px a line. */
public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else width += 6;
        }
        return width;
    }

    /** Records the string at x, y; returns the x where it ends. */
    public int func_175063_a(String text, float x, float y, int color) {
        int width = func_78256_a(text);
        GlStateManager.record(text, x, y, x + width, y + field_78288_b, color);
        return (int) x + width;
    }

    /** Wraps at newlines and between words to the width; a word wider than that keeps a line of its own. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                // A too-wide word stays whole here; the game's font breaks it mid-word.
                if (!line.isEmpty() && func_78256_a(line + " " + word) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = line.isEmpty() ? word : line + " " + word;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    /** The height in pixels of the lines func_78271_c wraps the text into. */
    public int func_78267_b(String text, int width) {
        return field_78288_b * func_78271_c(text, width).size();
    }
}
