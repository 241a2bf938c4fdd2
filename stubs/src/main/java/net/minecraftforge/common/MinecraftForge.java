package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Stand-in for Forge's event bus holder; the start sets a new bus for each new game. */
public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
