package net.minecraftforge.common.config;

/** Stand-in for one config value: its type letter (B, I or D), its value as text and its comment. */
public class Property {
    final char type;
    String value;
    String comment;
    boolean changed;

    Property(char type, String value) {
        this.type = type;
        this.value = value;
    }

    public void set(boolean value) { setValue(String.valueOf(value)); }
    public void set(int value) { setValue(String.valueOf(value)); }
    public void set(double value) { setValue(String.valueOf(value)); }

    private void setValue(String value) {
        this.value = value;
        this.changed = true;
    }
}
