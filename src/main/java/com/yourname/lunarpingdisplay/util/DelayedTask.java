package com.yourname.lunarpingdisplay.util;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Runs a task once the given number of client ticks has ended, then removes itself from the Forge
 * event bus.
 */
public class DelayedTask {
    private final Runnable task;
    private int ticks;

    public DelayedTask(Runnable task, int ticks) {
        this.task = task;
        this.ticks = ticks;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only END phases count. With 3 the task runs at the third tick's end; 1, 0 or less run at
        // the first.
        if (event.phase != TickEvent.Phase.END || --ticks > 0) return;
        // Off the bus before running, so a task that throws never runs twice.
        MinecraftForge.EVENT_BUS.unregister(this);
        task.run();
    }
}
