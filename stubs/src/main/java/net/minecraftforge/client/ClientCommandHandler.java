package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/** Stand-in for Forge's client commands: registered by name and alias, run from a typed line. */
public class ClientCommandHandler {
    public static ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.put(alias, command);
        return command;
    }

    /** Runs a typed "/name args" as a client command; 0 when it is none, so it goes to the server. */
    public int func_71556_a(ICommandSender sender, String message) {
        if (!message.startsWith("/")) return 0;
        String[] words = message.substring(1).trim().split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        // Exceptions pass through here, while Forge catches them and tells the sender.
        if (command.func_71519_b(sender)) command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
