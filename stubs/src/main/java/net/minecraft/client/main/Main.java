package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * Stand-in for the game's main: loads the mod as Forge does with the config directory run/config,
 * then reads the player's actions from standard input, one a line. After each line it runs one
 * client tick and draws one frame, printing each string that frame drew, with position and colour.
 * <ul>
 * <li>{@code player NAME PING}: a player on the server's list; the first one is you and joins you
 * to the server; the same name again changes the ping</li>
 * <li>{@code /...}: typed into chat and sent; the chat screen then closes</li>
 * <li>{@code tab}: this frame is drawn with TAB held</li>
 * <li>{@code click X Y}, {@code drag X Y}, {@code release X Y}: the left mouse button on the open screen</li>
 * <li>an empty line: just a tick and a frame</li>
 * </ul>
 */
public class Main {
    private static Minecraft mc;

    public static void main(String[] args) throws Exception {
        // Arguments are ignored; the game's main reads its launch options from them.
        start(new File("run/config"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            for (GlStateManager.Drawn drawn : step(line)) {
                if (drawn.text != null) System.out.println("  " + drawn);
            }
        }
    }

    /** A new game, with the mod loaded from the config directory. */
    public static Minecraft start(File configDir) throws ReflectiveOperationException {
        // Both are replaced on each start; in Forge each is one final instance for the whole run.
        MinecraftForge.EVENT_BUS = new EventBus();
        ClientCommandHandler.instance = new ClientCommandHandler();
        mc = new Minecraft();
        Loader.loadMod(Class.forName("com.yourname.lunarpingdisplay.LunarPingDisplay"), configDir);
        return mc;
    }

    /** One action of the player's, then one client tick and one frame; returns what the frame drew. */
    public static List<GlStateManager.Drawn> step(String line) throws IOException {
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) {
                System.out.println("  sent to the server: " + line);
            }
            mc.func_147108_a(null);
        } else if (words[0].equals("player")) {
            int ping = Integer.parseInt(words[2]);
            if (mc.field_71439_g == null) {
                // The first player is you: this joins you to the server.
                NetHandlerPlayClient server = new NetHandlerPlayClient();
                mc.field_71439_g = new EntityPlayerSP(server, server.updatePlayer(words[1], ping).func_178845_a());
                mc.field_71441_e = new WorldClient();
            } else {
                mc.field_71439_g.field_71174_a.updatePlayer(words[1], ping);
            }
        } else if (words[0].matches("click|drag|release")) {
            if (mc.field_71462_r != null) mc.field_71462_r.handleMouse(words[0], Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        } else if (!words[0].isEmpty() && !words[0].equals("tab")) {
            System.out.println("  unknown action: " + line);
        }
        mc.func_71407_l();
        return mc.frame(words[0].equals("tab"));
    }
}
