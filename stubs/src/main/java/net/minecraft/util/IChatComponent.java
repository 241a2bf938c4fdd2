package net.minecraft.util;

/** Stand-in for a chat text, such as the TAB list's header and footer. */
public interface IChatComponent {
    String func_150254_d();
}
