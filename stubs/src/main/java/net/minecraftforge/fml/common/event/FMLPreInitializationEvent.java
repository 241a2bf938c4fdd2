package net.minecraftforge.fml.common.event;

import java.io.File;

/** Stand-in for Forge's pre-init event: the config directory. */
public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() { return configDir; }
}
