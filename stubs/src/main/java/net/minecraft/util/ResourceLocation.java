package net.minecraft.util;

/** Stand-in for a resource's path. */
public class ResourceLocation {
    /**
     * There is no equals here, so two locations with the same path are not equal, unlike the
     * game's.
     */
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }
}
