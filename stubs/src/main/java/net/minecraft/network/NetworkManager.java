package net.minecraft.network;

/** Stand-in for the network connection. */
public class NetworkManager {
    /** The stand-in server's connection is never encrypted. */
    public boolean func_179292_f() { return false; }
}
