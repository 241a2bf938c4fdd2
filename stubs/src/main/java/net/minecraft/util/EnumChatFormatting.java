package net.minecraft.util;

/** Stand-in for the chat formatting codes. */
public enum EnumChatFormatting {
    /**
     * Only YELLOW of the game's codes.
     */
    YELLOW('e');

    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() { return code; }
}
