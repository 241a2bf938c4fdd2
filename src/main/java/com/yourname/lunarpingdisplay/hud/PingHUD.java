/*
 * Holds a ping readout's position, scale and background flag in static fields, which the in-game
 * overlay and the settings-screen preview share. A registered instance reads the local player's
 * ping at the end of each client tick into playerPing, and the overlay event draws it translated
 * to hudX and hudY and scaled by hudScale. The static mouse handlers expect to be called in press,
 * drag, release order. A press sets the dragging or scaling flag, drags move or resize the readout
 * with snapping to the edges, the centre and a 10-pixel grid, and release saves through
 * ClientProxy. Every path that sets the scale clamps it to 0.5–3.0.
 */
package com.yourname.lunarpingdisplay.hud;

import com.yourname.lunarpingdisplay.proxy.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class PingHUD extends Gui {

    /**
     * Captured once when the instance is made and used by the tick and overlay handlers.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * -1 means no reading; the overlay draws nothing while it is negative.
     */
    private int playerPing = -1;

    private static int hudX = 4;
    /**
     * A negative value tells getHudY to compute a bottom-aligned default on first use.
     */
    private static int hudY = -1;
    private static float hudScale = 1.0f;
    private static boolean showBackground = true;

    private static boolean dragging = false;
    private static boolean scaling = false;
    private static int dragOffsetX = 0;
    private static int dragOffsetY = 0;
    
    /**
     * A HUD edge or centre within 15 pixels of a guide line is pulled onto it.
     */
    private static final int SNAP_DISTANCE = 15; 
    private static final int SNAP_GRID_SIZE = 10; // Grid alignment
    
    // Snap guide visibility
    private static boolean showLeftGuide = false;
    /**
     * Set by handleMouseDrag, read by renderPreview only while dragging or scaling, and cleared on
     * every drag event and on release.
     */
    private static boolean showRightGuide = false;
    private static boolean showTopGuide = false;
    private static boolean showBottomGuide = false;
    private static boolean showCenterHGuide = false;
    private static boolean showCenterVGuide = false;

    public PingHUD() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static int getHudX() { return hudX; }
    /**
     * The default is computed once and stored; a height of 240, field_78288_b of 9 and scale 1
     * give 240 - 9 - 4 = 227. After that, later scale changes do not move it.
     */
    public static int getHudY(ScaledResolution sr) {
        if (hudY < 0) {
            hudY = sr.func_78328_b() - (int)(Minecraft.func_71410_x().field_71466_p.field_78288_b * hudScale) - 4;
        }
        return hudY;
    }
    public static float getHudScale() { return hudScale; }
    public static boolean isBackgroundEnabled() { return showBackground; }

    /**
     * Does not save. The scale is clamped but x is not, and a negative y falls back to the
     * bottom-aligned default on the next getHudY call.
     */
    public static void loadPosition(int x, int y, float scale, boolean bg) {
        hudX = x;
        hudY = y;
        hudScale = Math.max(0.5f, Math.min(3.0f, scale));
        showBackground = bg;
    }

    /**
     * Saves on every call and applies no bounds; the drag handler clamps before writing the fields
     * itself.
     */
    public static void setHudPosition(int x, int y) { 
        hudX = x; 
        hudY = y;
        ClientProxy.saveConfig(); 
    }
    public static void setHudScale(float scale) { 
        // For example, 5.0 becomes 3.0 and 0.2 becomes 0.5.
        hudScale = Math.max(0.5f, Math.min(3.0f, scale)); 
        ClientProxy.saveConfig(); 
    }
    public static void toggleBackground() { 
        showBackground = !showBackground; 
        ClientProxy.saveConfig(); 
    }

    /**
     * Draws the readout the same way as the overlay, but falls back to 150 when there is no player
     * or no info entry, so there is always text to place and scale.
     */
    public static void renderPreview(GuiScreen screen, ScaledResolution sr) {
        if (!ClientProxy.isHudEnabled()) return;
        
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        // Use actual ping if available, otherwise 150ms for preview
        int ping = 150; 
        NetworkPlayerInfo info = Minecraft.func_71410_x().field_71439_g != null ? 
            Minecraft.func_71410_x().field_71439_g.field_71174_a.func_175102_a(Minecraft.func_71410_x().field_71439_g.func_110124_au()) : null;
        if (info != null) ping = info.func_178853_c();

        String text = ping + "ms";
        
        // The thresholds match getPingColor: 150 is already yellow, 300 orange and 600 red.
        int color = ping < 150 ? 0x00FF00 : ping < 300 ? 0xFFFF00 : ping < 600 ? 0xFFAA00 : 0xFF0000;
        
        int textWidth = fr.func_78256_a(text);
        int x = hudX;
        int y = getHudY(sr);

        GlStateManager.func_179094_E();
        // Translating before scaling keeps the top-left corner at x, y while the text grows to the
        // right and down.
        GlStateManager.func_179109_b(x, y, 0);
        GlStateManager.func_179152_a(hudScale, hudScale, 1.0f);

        if (showBackground) {
            // The background is drawn inside the scale transform with the unscaled textWidth, so
            // it fits the text at any scale.
            GuiScreen.func_73734_a(-2, -2, textWidth + 2, fr.field_78288_b + 1, 0x80000000);
        }

        fr.func_175063_a(text, 0, 0, color);

        GlStateManager.func_179121_F();

        // Draw scale handle only while not dragging
        if (!dragging) {
            int handleSize = 6;
            // The handle is drawn in screen pixels, where handleMouseClick looks for it.
            int handleX = x + (int)(textWidth * hudScale) + 4;
            // With textWidth 30, scale 2 and x 4, handleX = 4 + 60 + 4 = 68, and handleY = y + 18
            // - 6 + 2 = y + 14 when field_78288_b is 9.
            int handleY = y + (int)(fr.field_78288_b * hudScale) - handleSize + 2;
            GuiScreen.func_73734_a(handleX, handleY, handleX + handleSize, handleY + handleSize, 0xFFFFFFFF);
            GuiScreen.func_73734_a(handleX+1, handleY+1, handleX+handleSize-1, handleY+handleSize-1, 0xFF888888);
        }
        
        // Draw yellow alignment guides when dragging or scaling
        if (dragging || scaling) {
            // Edge guides are 2 pixels thick along the screen border, and the centre guides span
            // the midpoint by one pixel on each side.
            int guideColor = 0x88FFFF00; // Semi-transparent yellow
            
            if (showLeftGuide) {
                GuiScreen.func_73734_a(0, 0, 2, sr.func_78328_b(), guideColor);
            }
            if (showRightGuide) {
                GuiScreen.func_73734_a(sr.func_78326_a() - 2, 0, sr.func_78326_a(), sr.func_78328_b(), guideColor);
            }
            if (showTopGuide) {
                GuiScreen.func_73734_a(0, 0, sr.func_78326_a(), 2, guideColor);
            }
            if (showBottomGuide) {
                GuiScreen.func_73734_a(0, sr.func_78328_b() - 2, sr.func_78326_a(), sr.func_78328_b(), guideColor);
            }
            if (showCenterHGuide) {
                int cx = sr.func_78326_a() / 2;
                GuiScreen.func_73734_a(cx - 1, 0, cx + 1, sr.func_78328_b(), guideColor);
            }
            if (showCenterVGuide) {
                int cy = sr.func_78328_b() / 2;
                GuiScreen.func_73734_a(0, cy - 1, sr.func_78326_a(), cy + 1, guideColor);
            }
        }
    }

    /**
     * The handle is tested before the body, so a press on it starts a resize rather than a drag.
     * The resize stores the absolute mouse position, while the drag stores the offset from the HUD
     * corner.
     */
    public static void handleMouseClick(GuiScreen screen, int mouseX, int mouseY, int button) {
        if (!ClientProxy.isHudEnabled()) return;
        if (button != 0) return;

        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        
        // Get current ping for accurate hit detection
        int ping = 150;
        if (Minecraft.func_71410_x().field_71439_g != null) {
            NetworkPlayerInfo info = Minecraft.func_71410_x().field_71439_g.field_71174_a.func_175102_a(Minecraft.func_71410_x().field_71439_g.func_110124_au());
            if (info != null) ping = info.func_178853_c();
        }
        String text = ping + "ms";
        
        int baseWidth = fr.func_78256_a(text);
        int scaledWidth = (int)(baseWidth * hudScale);
        int scaledHeight = (int)(fr.field_78288_b * hudScale);
        
        int x = hudX;
        int y = getHudY(sr);
        
        int handleSize = 6;
        int handleX = x + scaledWidth + 4;
        int handleY = y + scaledHeight - handleSize + 2;
        
        // The bounds are inclusive, so the hit area is 7 by 7 pixels.
        if (mouseX >= handleX && mouseX <= handleX + handleSize &&
            mouseY >= handleY && mouseY <= handleY + handleSize) {
            scaling = true;
            dragOffsetX = mouseX;
            dragOffsetY = mouseY;
            return;
        }

        if (mouseX >= x - 2 && mouseX <= x + scaledWidth + 6 &&
            mouseY >= y - 2 && mouseY <= y + scaledHeight + 2) {
            dragging = true;
            // Keeping the grab offset holds the same point of the readout under the cursor as it
            // moves.
            dragOffsetX = mouseX - x;
            dragOffsetY = mouseY - y;
        }
    }

    public static void handleMouseDrag(int mouseX, int mouseY) {
        if (!dragging && !scaling) return;

        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        String text = "999ms"; // Worst-case for scaling
        int baseWidth = fr.func_78256_a(text);
        int scaledWidth = (int)(baseWidth * hudScale);
        // Snapping and clamping use the width of the fixed text, not the current ping, so they can
        // differ slightly from the drawn width.
        int scaledHeight = (int)(fr.field_78288_b * hudScale);

        // Reset snap guides
        showLeftGuide = false;
        showRightGuide = false;
        showTopGuide = false;
        showBottomGuide = false;
        showCenterHGuide = false;
        showCenterVGuide = false;

        if (scaling) {
            // Calculate scale based on the mouse's move since the last event
            int deltaX = mouseX - dragOffsetX;
            int deltaY = mouseY - dragOffsetY;
            dragOffsetX = mouseX;
            dragOffsetY = mouseY;
            
            // Use the larger delta to make scaling feel more natural
            float delta = Math.max(Math.abs(deltaX), Math.abs(deltaY)) / 50.0f;
            // The sign is negative if either axis moved left or up; deltaX 10 and deltaY -4 give
            // 10/50 = 0.2, made -0.2, so the scale drops by 0.1.
            if (deltaX < 0 || deltaY < 0) delta = -delta;
            
            // Moving 50 pixels along the larger axis changes the scale by 0.5.
            hudScale += delta * 0.5f; // Scale sensitivity
            hudScale = Math.max(0.5f, Math.min(3.0f, hudScale));
        } else if (dragging) {
            int tentativeX = mouseX - dragOffsetX;
            int tentativeY = mouseY - dragOffsetY;

            // SNAP TO EDGES - show guides when near
            if (Math.abs(tentativeX - 1) <= SNAP_DISTANCE) {
                tentativeX = 1;
                showLeftGuide = true;
            } else if (Math.abs(tentativeX + scaledWidth - sr.func_78326_a()) <= SNAP_DISTANCE) {
                tentativeX = sr.func_78326_a() - scaledWidth - 1;
                showRightGuide = true;
            }

            if (Math.abs(tentativeY - 1) <= SNAP_DISTANCE) {
                tentativeY = 1;
                showTopGuide = true;
            } else if (Math.abs(tentativeY + scaledHeight - sr.func_78328_b()) <= SNAP_DISTANCE) {
                tentativeY = sr.func_78328_b() - scaledHeight - 1;
                showBottomGuide = true;
            }

            // SNAP TO CENTER
            int centerX = sr.func_78326_a() / 2 - scaledWidth / 2;
            if (Math.abs(tentativeX - centerX) <= SNAP_DISTANCE) {
                tentativeX = centerX;
                showCenterHGuide = true;
            }
            
            int centerY = sr.func_78328_b() / 2 - scaledHeight / 2;
            if (Math.abs(tentativeY - centerY) <= SNAP_DISTANCE) {
                tentativeY = centerY;
                showCenterVGuide = true;
            }

            // GRID ALIGNMENT, where no snap placed the HUD on a guide
            if (!showLeftGuide && !showRightGuide && !showCenterHGuide) {
                // Rounds to the nearest multiple of 10: 37 and 35 both become 40, and 34 becomes
                // 30.
                tentativeX = Math.round(tentativeX / (float)SNAP_GRID_SIZE) * SNAP_GRID_SIZE;
            }
            if (!showTopGuide && !showBottomGuide && !showCenterVGuide) {
                tentativeY = Math.round(tentativeY / (float)SNAP_GRID_SIZE) * SNAP_GRID_SIZE;
            }

            int min = 1;
            // Keeps at least 1 pixel on every side; with a width of 320 and scaledWidth 30, hudX
            // stays in 1..289. Math.max is applied last, so 1 wins if the HUD is wider than the
            // screen.
            hudX = Math.max(min, Math.min(sr.func_78326_a() - scaledWidth - min, tentativeX));
            hudY = Math.max(min, Math.min(sr.func_78328_b() - scaledHeight - min, tentativeY));
        }
    }

    public static void handleMouseRelease() {
        // Saves only when a drag or resize was active, but always clears the flags so the guides
        // disappear.
        if (dragging || scaling) {
            ClientProxy.saveConfig();
        }
        dragging = false;
        scaling = false;
        showLeftGuide = false;
        showRightGuide = false;
        showTopGuide = false;
        showBottomGuide = false;
        showCenterHGuide = false;
        showCenterVGuide = false;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Filtering to the END phase reads the ping once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Reset first, so every early return leaves -1 and the overlay hides the readout.
        playerPing = -1;
        // Skips when there is no player, when func_71356_B() is true, or when the collection from
        // func_175106_d() is empty.
        if (mc.field_71439_g == null || mc.func_71356_B() || mc.field_71439_g.field_71174_a.func_175106_d().isEmpty()) {
            return;
        }

        NetworkPlayerInfo info = mc.field_71439_g.field_71174_a.func_175102_a(mc.field_71439_g.func_110124_au());
        if (info != null) {
            playerPing = info.func_178853_c();
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Filtering to ALL draws the readout once per frame instead of once for each element type.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;
        if (!ClientProxy.isHudEnabled() || playerPing < 0) return;

        ScaledResolution sr = new ScaledResolution(mc);
        FontRenderer fr = mc.field_71466_p;
        String text = playerPing + "ms";
        int color = getPingColor(playerPing);
        // Unscaled, as the background is drawn inside the scale transform.
        int textWidth = fr.func_78256_a(text);

        int x = hudX;
        int y = getHudY(sr);

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 0);
        GlStateManager.func_179152_a(hudScale, hudScale, 1.0f);

        if (showBackground) {
            this.func_73734_a(-2, -2, textWidth + 2, fr.field_78288_b + 1, 0x80000000);
        }

        fr.func_175063_a(text, 0, 0, color);
        GlStateManager.func_179121_F();
    }

    /**
     * For example, 149 gives green, 150 yellow, 599 orange and 600 red.
     */
    private int getPingColor(int ping) {
        if (ping < 150) return 0x00FF00;
        if (ping < 300) return 0xFFFF00;
        if (ping < 600) return 0xFFAA00;
        return 0xFF0000;
    }
}
