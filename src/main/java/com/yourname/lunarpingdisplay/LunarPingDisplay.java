/*
 * Registers a client-only Forge mod for 1.8.9 whose lifecycle events go straight to a sided proxy.
 * FML fills the static proxy field before these handlers run. preInit and init only forward their
 * events to it, so all setup lives in the proxy classes.
 */
package com.yourname.lunarpingdisplay;

import com.yourname.lunarpingdisplay.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = LunarPingDisplay.MODID, name = LunarPingDisplay.NAME, version = LunarPingDisplay.VERSION, clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class LunarPingDisplay {
    public static final String MODID = "lunarpingdisplay";
    public static final String NAME = "Lunar Ping Display";
    public static final String VERSION = "1.1";

    @SidedProxy(clientSide = "com.yourname.lunarpingdisplay.proxy.ClientProxy", serverSide = "com.yourname.lunarpingdisplay.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
