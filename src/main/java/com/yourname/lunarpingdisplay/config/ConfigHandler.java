/*
 * Holds the mod's settings as static fields mirrored from a Forge configuration file. init creates
 * the file and loads it through syncConfig. The HUD editor changes hudX, hudY and hudScale
 * directly, then calls calculateRelativePosition and saveHudSettings to push them to disk. init
 * must run first, since the other methods dereference config.
 */
package com.yourname.lunarpingdisplay.config;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ConfigHandler {
    public static Configuration config;

    // 总开关
    public static boolean modEnabled = true;

    // HUD显示设置
    public static boolean hudEnabled = true;    // HUD总显示开关
    public static boolean showBackground = true; // HUD显示背景

    // HUD缩放
    public static float hudScale = 1.0f;

    // 绝对位置偏移
    public static int hudX = 4;
    public static int hudY = -1;

    // 位置模式设置
    public static boolean useRelativePosition = true;    // true=百分比定位，false=绝对像素定位
    public static float relativeX = 0.0f;                // 相对X位置（0.0-1.0，0=左边，1=右边）
    public static float relativeY = 1.0f;                // 相对Y位置（0.0-1.0，0=上边，1=下边）

    // 吸附设置
    public static boolean snapEnabled = true;      // 是否启用自动吸附

    public static void init(FMLPreInitializationEvent event) {
        File configFile = new File(event.getModConfigurationDirectory(), "Lunar Ping Display.cfg");
        config = new Configuration(configFile);
        syncConfig();
    }

    public static void syncConfig() {
        // General
        modEnabled = config.getBoolean("modEnabled", "General", true, "Enable the mod (TAB ping)");

        // HUD
        hudEnabled = config.getBoolean("hudEnabled", "HUD", true, "Show the ping HUD");
        showBackground = config.getBoolean("showBackground", "HUD", true, "Show HUD background");
        // Forge clamps the stored value into 0.5–3.0 and falls back to 1.0 when the entry is
        // missing, so an out-of-range value in the file is corrected on load.
        hudScale = config.getFloat("hudScale", "HUD", 1.0f, 0.5f, 3.0f, "HUD scale");
        hudX = config.getInt("hudX", "HUD", 4, Integer.MIN_VALUE, Integer.MAX_VALUE, "HUD X position");
        hudY = config.getInt("hudY", "HUD", -1, Integer.MIN_VALUE, Integer.MAX_VALUE, "HUD Y position");
        useRelativePosition = config.getBoolean("useRelativePosition", "HUD", true, "Use relative positioning");
        relativeX = config.getFloat("relativeX", "HUD", 0.0f, 0.0f, 1.0f, "Relative X");
        relativeY = config.getFloat("relativeY", "HUD", 1.0f, 0.0f, 1.0f, "Relative Y");
        snapEnabled = config.getBoolean("snapEnabled", "HUD", true, "Enable snap alignment");

        // The file is written only when a read above created or altered an entry, such as a first
        // run adding defaults.
        if (config.hasChanged()) {
            config.save();
        }
    }

    // 将当前HUD位置与缩放写入配置后再同步，避免被旧值覆盖
    public static void saveHudSettings() {
        // Each line overwrites the stored property with the in-memory field, creating the property
        // with the given default if it is absent.
        config.get("HUD", "hudScale", 1.0).set(hudScale);
        config.get("HUD", "hudX", 4).set(hudX);
        config.get("HUD", "hudY", -1).set(hudY);
        config.get("HUD", "relativeX", 0.0).set(relativeX);
        config.get("HUD", "relativeY", 1.0).set(relativeY);
        syncConfig();
    }

    public static void calculateRelativePosition() {
        ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
        // Converts the absolute pixel position to fractions of the scaled screen: hudX 100 on a
        // 400-wide screen gives relativeX 0.25.
        relativeX = (float) hudX / sr.func_78326_a();
        // relativeY measures the HUD's bottom edge rather than its top: hudY 200 plus a line
        // height of 9 at scale 2, on a 240-high screen, gives 218 / 240 ≈ 0.91.
        relativeY = (hudY + Minecraft.func_71410_x().field_71466_p.field_78288_b * hudScale) / sr.func_78328_b();
    }
}
