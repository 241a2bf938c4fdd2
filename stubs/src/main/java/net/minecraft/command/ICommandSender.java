package net.minecraft.command;

/** Stand-in for whoever sends a command. */
public interface ICommandSender {
}
