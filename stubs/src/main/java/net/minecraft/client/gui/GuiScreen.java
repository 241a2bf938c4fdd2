package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for a screen: its size, its buttons, and the left mouse button's clicks, drags and releases. */
public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    private int mouseX;
    private int mouseY;
    private long clickTime;

    /** Sizes the screen and lays it out anew, as on opening and on every resize. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    /** Draws the screen with the mouse where it was last. */
    public void draw() {
        func_73863_a(mouseX, mouseY, 0.0F);
    }

    /** The left mouse button's "click", "drag" or "release" at scaled X, Y. */
    public void handleMouse(String action, int x, int y) throws IOException {
        mouseX = x;
        mouseY = y;
        if (action.equals("click")) {
            clickTime = System.currentTimeMillis();
            func_73864_a(x, y, 0);
        } else if (action.equals("drag")) {
            func_146273_a(x, y, 0, System.currentTimeMillis() - clickTime);
        } else {
            func_146286_b(x, y, 0);
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {}

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}
    protected void func_146286_b(int mouseX, int mouseY, int state) {}

    public void func_146276_q_() {
        // Always one flat rectangle here; the game draws a gradient in a world and a dirt texture
        // without one.
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
    }

    public boolean func_73868_f() { return true; }
}
