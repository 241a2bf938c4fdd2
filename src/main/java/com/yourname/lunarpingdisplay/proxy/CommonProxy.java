/*
 * Lifecycle hooks that do nothing by default; ClientProxy overrides both for client setup.
 */
package com.yourname.lunarpingdisplay.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {}
    public void init(FMLInitializationEvent event) {}
}
