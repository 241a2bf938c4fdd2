package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the game's GL state. Nothing is rendered: it keeps the transform (push, pop,
 * translate, scale) so that what a frame draws is recorded at its screen position.
 */
public class GlStateManager {
    /** A string (or, with text null, a filled rectangle) drawn, in scaled screen coordinates. */
    public static class Drawn {
        public final String text;
        public final float x, y, right, bottom;
        public final int color;

        Drawn(String text, float x, float y, float right, float bottom, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.right = right;
            this.bottom = bottom;
            this.color = color;
        }

        @Override
        public String toString() {
            // A string's height tells its scale: a line is 9 px.
            String scale = bottom - y == 9 ? "" : String.format(" scale %.2f", (bottom - y) / 9);
            return text + "  (" + number(x) + ", " + number(y) + ")" + scale + " #" + String.format("%06X", color & 0xFFFFFF);
        }

        private static String number(float f) {
            return f == (int) f ? String.valueOf((int) f) : String.valueOf(f);
        }
    }

    /** What the current frame drew, in order. */
    public static final List<Drawn> drawn = new ArrayList<>();
    // translate x, translate y, scale x, scale y
    private static float[] matrix = {0, 0, 1, 1};
    private static final Deque<float[]> stack = new ArrayDeque<>();

    public static void func_179094_E() { stack.push(matrix.clone()); }
    /**
     * Popping an empty stack throws here; GL only flags a stack underflow.
     */
    public static void func_179121_F() { matrix = stack.pop(); }

    /**
     * The z argument is ignored here and in scale, while GL applies all three axes.
     */
    public static void func_179109_b(float x, float y, float z) {
        matrix[0] += x * matrix[2];
        matrix[1] += y * matrix[3];
    }

    public static void func_179152_a(float x, float y, float z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    // Colour, alpha and blending change nothing that is recorded.
    public static void func_179131_c(float red, float green, float blue, float alpha) {}
    public static void func_179141_d() {}
    public static void func_179147_l() {}
    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {}

    public static void record(String text, float left, float top, float right, float bottom, int color) {
        drawn.add(new Drawn(text, matrix[0] + left * matrix[2], matrix[1] + top * matrix[3],
                matrix[0] + right * matrix[2], matrix[1] + bottom * matrix[3], color));
    }
}
