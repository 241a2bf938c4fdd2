/*
 * Defines the chat command /pingdisplay, which anyone may run and which has no aliases or tab
 * completions. Running it schedules a DelayedTask that, one tick later, replaces the current
 * screen with a new PingDisplayGui.
 */
package com.yourname.lunarpingdisplay.command;

import com.yourname.lunarpingdisplay.gui.PingDisplayGui;
import com.yourname.lunarpingdisplay.util.DelayedTask;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;

public class PingDisplayCommand implements ICommand {

    @Override
    public String func_71517_b() {
        return "pingdisplay";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/pingdisplay";
    }

    @Override
    public List func_71514_a() {
        return Collections.emptyList();
    }

    /**
     * Arguments are ignored, so every invocation behaves the same.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // 延迟 1 tick 打开 GUI
        new DelayedTask(() -> {
            Minecraft.func_71410_x().func_147108_a(new PingDisplayGui());
        }, 1);
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true; // 所有人可用
    }

    @Override
    public List func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

	@Override
	public int compareTo(ICommand o) {
		// Orders commands by the name returned above, so two commands with the same name compare
		// as equal.
		return this.func_71517_b().compareTo(o.func_71517_b());
	}
}
