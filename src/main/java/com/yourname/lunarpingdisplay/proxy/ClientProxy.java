/*
 * Client-side setup that loads and saves toggle and HUD settings in a config file, registers a
 * client command, and swaps the tab-list overlay on the game's GUI object through reflection. A
 * static initializer looks up the overlay field once, and a failed lookup sets the shared failed
 * flag. That flag blocks the toggles and the tick handler. preInit must run before init and before
 * any saveConfig call, because it creates the Configuration those use. At the end of each client
 * tick, TabOverlayReplacer installs a CustomGuiPlayerTabOverlay while the mod is enabled and puts
 * back a stock GuiPlayerTabOverlay once it is disabled.
 */
package com.yourname.lunarpingdisplay.proxy;

import com.yourname.lunarpingdisplay.command.PingDisplayCommand;
import com.yourname.lunarpingdisplay.gui.CustomGuiPlayerTabOverlay;
import com.yourname.lunarpingdisplay.hud.PingHUD;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ClientProxy extends CommonProxy {
    private static boolean modEnabled = true;
    private static boolean hudEnabled = true;
    /**
     * Set by the static lookup or by a tick error and never cleared; once true, isEnabled and
     * isHudEnabled return false and both toggles do nothing.
     */
    private static boolean failed = false;
    private static String failureReason = "";
    private static Configuration config;
    private static final String CATEGORY_GENERAL = "general";
    private static Field overlayPlayerListField;
    private static PingHUD pingHUD;

    static {
        try {
            // The second field name is tried only if this lookup throws; if both throw, the field
            // stays null and failed is set.
            overlayPlayerListField = GuiIngame.class.getDeclaredField("overlayPlayerList");
            overlayPlayerListField.setAccessible(true);
        } catch (Exception primary) {
            try {
                overlayPlayerListField = GuiIngame.class.getDeclaredField("field_175196_v");
                overlayPlayerListField.setAccessible(true);
            } catch (Exception obf) {
                failed = true;
                failureReason = "Failed to locate TAB overlay field.\nTry restarting your game/launcher.\nIf the problem persists, contact the developer:\nDiscord: example_dev";
            }
        }
    }

    public static boolean isEnabled() { return modEnabled && !failed; }
    public static boolean isHudEnabled() { return hudEnabled && !failed; }

    public static void toggleModEnabled() {
        if (!failed) { modEnabled = !modEnabled; saveConfig(); }
    }
    public static void toggleHudEnabled() {
        // The HUD toggle is ignored while the mod itself is off, so hudEnabled keeps its last
        // value.
        if (!failed && modEnabled) { hudEnabled = !hudEnabled; saveConfig(); }
    }

    // Accessors for failure state
    public static boolean hasFailed() { return failed; }
    public static String getFailureReason() { return failureReason; }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        File configDir = new File(event.getModConfigurationDirectory(), "lunarpingdisplay");
        if (!configDir.exists()) configDir.mkdirs();
        config = new Configuration(new File(configDir, "lunarpingdisplay.cfg"));
        loadConfig();
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // The command is registered whether or not the field lookup failed.
        ClientCommandHandler.instance.func_71560_a(new PingDisplayCommand());
        if (!failed) {
            // The tick handler and HUD are created only when the lookup succeeded; otherwise
            // pingHUD stays null.
            MinecraftForge.EVENT_BUS.register(new TabOverlayReplacer());
            pingHUD = new PingHUD();
        }
    }

    private static void loadConfig() {
        config.load();
        modEnabled = config.getBoolean("modEnabled", CATEGORY_GENERAL, true, "Enable numeric ping in TAB list");
        hudEnabled = config.getBoolean("hudEnabled", CATEGORY_GENERAL, true, "Enable in-game ping HUD");
        // Each value is kept within the min and max passed, e.g. hudScale between 0.5 and 3.0;
        // hudY defaults to -1, which its config comment marks as auto bottom.
        PingHUD.loadPosition(
                config.getInt("hudX", CATEGORY_GENERAL, 4, 0, Integer.MAX_VALUE, "HUD X position"),
                config.getInt("hudY", CATEGORY_GENERAL, -1, -1, Integer.MAX_VALUE, "HUD Y position (-1 = auto bottom)"),
                config.getFloat("hudScale", CATEGORY_GENERAL, 1.0F, 0.5F, 3.0F, "HUD scale (0.5\u00e2\u20ac\u201c3.0)"),
                config.getBoolean("hudBackground", CATEGORY_GENERAL, true, "Show HUD background")
        );
        // The file is written only when loading changed it, such as by adding missing keys with
        // their defaults.
        if (config.hasChanged()) config.save();
    }

    public static void saveConfig() {
        config.get(CATEGORY_GENERAL, "modEnabled", true).set(modEnabled);
        config.get(CATEGORY_GENERAL, "hudEnabled", true).set(hudEnabled);
        config.get(CATEGORY_GENERAL, "hudX", 4).set(PingHUD.getHudX());
        // getHudY needs the current scaled resolution, so saveConfig depends on the Minecraft
        // instance already existing.
        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
        config.get(CATEGORY_GENERAL, "hudY", -1).set(PingHUD.getHudY(sr));
        config.get(CATEGORY_GENERAL, "hudScale", 1.0).set(PingHUD.getHudScale());
        config.get(CATEGORY_GENERAL, "hudBackground", true).set(PingHUD.isBackgroundEnabled());
        config.save();
    }

    private static class TabOverlayReplacer {
        private boolean replacedOnce = false;
        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            // Works only in the END phase, once per tick, and stops once failed is set.
            if (event.phase != TickEvent.Phase.END || failed) return;
            Minecraft mc = Minecraft.func_71410_x();
            // Skips the tick while any of the three fields read from mc, or the reflected field,
            // is null.
            if (mc.field_71439_g == null || mc.field_71441_e == null || mc.field_71456_v == null || overlayPlayerListField == null) return;
            try {
                Object current = overlayPlayerListField.get(mc.field_71456_v);
                if (isEnabled()) {
                    // The type check stops a new overlay being built every tick; one is built only
                    // when the current object isn't already the custom type.
                    if (!(current instanceof CustomGuiPlayerTabOverlay)) {
                        overlayPlayerListField.set(mc.field_71456_v, new CustomGuiPlayerTabOverlay(mc, mc.field_71456_v));
                        replacedOnce = true;
                    }
                } else {
                    // replacedOnce means the stock overlay is put back only after this handler has
                    // installed its own.
                    if ((current instanceof CustomGuiPlayerTabOverlay) && replacedOnce) {
                        overlayPlayerListField.set(mc.field_71456_v, new GuiPlayerTabOverlay(mc, mc.field_71456_v));
                    }
                }
            } catch (Exception e) {
                // Only the first error sets the reason and prints the trace; unregistering stops
                // all later ticks for this handler.
                if (!failed) {
                    failed = true;
                    failureReason = "Runtime error while replacing TAB overlay.\nTry restarting your game/launcher.\nIf the problem persists, contact the developer:\nDiscord: example_dev";
                    e.printStackTrace();
                }
                MinecraftForge.EVENT_BUS.unregister(this);
            }
        }
    }
}
