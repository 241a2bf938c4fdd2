/*
 * Provides a screen for moving and resizing the ping HUD with the mouse. Drawing shows a preview
 * from PingHUD plus a white square handle at the bottom-right corner of a box sized to the text
 * "999ms" at the current scale. A left press picks drag or scale mode, and mouse movement then
 * changes ConfigHandler's hudX, hudY or hudScale directly. Release clears both modes, recomputes
 * the relative position and saves.
 */
package com.yourname.lunarpingdisplay.gui;

import com.yourname.lunarpingdisplay.config.ConfigHandler;
import com.yourname.lunarpingdisplay.hud.PingHUD;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class HudEditorGui extends GuiScreen {

    /**
     * A press sets at most one of dragging and scaling; any release clears both.
     */
    private boolean dragging = false;
    private boolean scaling = false;
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * Distance in pixels from the HUD's top-left corner to the mouse at the previous scaling step.
     */
    private int scaleOffset = 0;

    private final int SCALE_HANDLE_SIZE = 8;
    private final int SNAP_DISTANCE = 10;

    private final Minecraft mc = Minecraft.func_71410_x();

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);

        if (ConfigHandler.hudEnabled) {
            PingHUD.renderPreview(this, new ScaledResolution(mc));
        }

        if (ConfigHandler.hudEnabled) {
            // Each handler recomputes the box size from the current scale, so the handle follows
            // scale changes.
            int hudW = (int) (mc.field_71466_p.func_78256_a("999ms") * ConfigHandler.hudScale);
            int hudH = (int) (mc.field_71466_p.field_78288_b * ConfigHandler.hudScale);
            func_73734_a(ConfigHandler.hudX + hudW - SCALE_HANDLE_SIZE, ConfigHandler.hudY + hudH - SCALE_HANDLE_SIZE,
                    ConfigHandler.hudX + hudW, ConfigHandler.hudY + hudH, 0xFFFFFFFF);
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;

        // The handle square lies inside the HUD box, so it is tested before the body; otherwise a
        // press on it would start a drag.
        int hudW = (int) (mc.field_71466_p.func_78256_a("999ms") * ConfigHandler.hudScale);
        int hudH = (int) (mc.field_71466_p.field_78288_b * ConfigHandler.hudScale);

        // 检查是否点击缩放手柄
        if (mouseX >= ConfigHandler.hudX + hudW - SCALE_HANDLE_SIZE && mouseX <= ConfigHandler.hudX + hudW &&
                mouseY >= ConfigHandler.hudY + hudH - SCALE_HANDLE_SIZE && mouseY <= ConfigHandler.hudY + hudH) {
            scaling = true;
            // Stores the distance from the top-left corner as the starting point for scaling.
            scaleOffset = (int) Math.sqrt(Math.pow(mouseX - ConfigHandler.hudX, 2) +
                    Math.pow(mouseY - ConfigHandler.hudY, 2));
            return;
        }

        // 检查是否点击HUD主体（拖拽）
        if (mouseX >= ConfigHandler.hudX && mouseX <= ConfigHandler.hudX + hudW &&
                mouseY >= ConfigHandler.hudY && mouseY <= ConfigHandler.hudY + hudH) {
            dragging = true;
            dragOffsetX = mouseX - ConfigHandler.hudX;
            dragOffsetY = mouseY - ConfigHandler.hudY;
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        dragging = false;
        scaling = false;
        // 计算相对位置并保存
        ConfigHandler.calculateRelativePosition();
        ConfigHandler.saveHudSettings();
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (dragging) {
            int newX = mouseX - dragOffsetX;
            int newY = mouseY - dragOffsetY;

            ScaledResolution sr = new ScaledResolution(mc);
            int hudW = (int) (mc.field_71466_p.func_78256_a("999ms") * ConfigHandler.hudScale);
            int hudH = (int) (mc.field_71466_p.field_78288_b * ConfigHandler.hudScale);

            // 限制不能出屏
            newX = Math.max(1, Math.min(sr.func_78326_a() - hudW + 1, newX));
            // Clamps both axes so the box stays on screen, from 1 up to the screen size minus the
            // box size plus 1.
            newY = Math.max(1, Math.min(sr.func_78328_b() - hudH + 1, newY));

            ConfigHandler.hudX = newX;
            ConfigHandler.hudY = newY;

            // 边缘吸附
            if (ConfigHandler.snapEnabled) {
                // Snapping runs after clamping and may move the position to 0, to the far edge or
                // to the centre.
                applySnap(sr, hudW, hudH);
            }
        } else if (scaling) {
            // Distance is measured from the top-left corner, as at the start.
            int currentDist = (int) Math.sqrt(Math.pow(mouseX - ConfigHandler.hudX, 2) +
                    Math.pow(mouseY - ConfigHandler.hudY, 2));
            // Each 50 px change in distance changes the scale by 1: moving 25 px farther from the
            // corner adds 0.5. The result is clamped to 0.5–3.0, the same range the config
            // enforces.
            float delta = (currentDist - scaleOffset) / 50.0f;
            ConfigHandler.hudScale = Math.max(0.5f, Math.min(3.0f, ConfigHandler.hudScale + delta));
            // Updating the baseline makes the next step measure only new movement, not the total
            // since the press.
            scaleOffset = currentDist;
            // Scaling is written to the config file on every movement, while dragging is saved
            // only on release.
            ConfigHandler.saveHudSettings();
        }
    }

    private void applySnap(ScaledResolution sr, int hudW, int hudH) {
        // Checks run in the order left, right, centre, so a later match overrides an earlier one.
        // On a 427-wide screen with a 30 px HUD, hudX 205 is within 10 of centre and becomes 213 −
        // 15 = 198.
        int screenW = sr.func_78326_a();
        int screenH = sr.func_78328_b();

        // 左吸附
        if (Math.abs(ConfigHandler.hudX) <= SNAP_DISTANCE) {
            ConfigHandler.hudX = 0;
        }
        // 右吸附
        if (Math.abs(ConfigHandler.hudX + hudW - screenW) <= SNAP_DISTANCE) {
            ConfigHandler.hudX = screenW - hudW;
        }
        // 水平居中
        if (Math.abs((ConfigHandler.hudX + hudW / 2) - screenW / 2) <= SNAP_DISTANCE) {
            ConfigHandler.hudX = screenW / 2 - hudW / 2;
        }

        // 上吸附
        if (Math.abs(ConfigHandler.hudY) <= SNAP_DISTANCE) {
            ConfigHandler.hudY = 0;
        }
        // 下吸附
        if (Math.abs(ConfigHandler.hudY + hudH - screenH) <= SNAP_DISTANCE) {
            ConfigHandler.hudY = screenH - hudH;
        }
        // 垂直居中
        if (Math.abs((ConfigHandler.hudY + hudH / 2) - screenH / 2) <= SNAP_DISTANCE) {
            ConfigHandler.hudY = screenH / 2 - hudH / 2;
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
