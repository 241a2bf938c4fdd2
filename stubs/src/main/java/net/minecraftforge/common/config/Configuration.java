package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Forge's config file: categories of typed values, read by load and written by save.
 * Getters give the stored value or the default, clamped to min and max; hasChanged tells whether a
 * default or a clamp changed anything since the last load or save.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    /**
     * Unlike Forge's Configuration, whose constructor loads the file at once, this one reads
     * nothing, so load must be called before the getters can see stored values.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads lines "category {", "    T:name=value" and "}"; comments are set again by the getters. */
    public void load() {
        categories.clear();
        if (!file.exists()) return;
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && eq > 2) {
                    // Only single-line "T:name=value" entries are read here, unlike Forge, which
                    // also reads multi-line lists and quoted names.
                    category.put(line.substring(2, eq), new Property(line.charAt(0), line.substring(eq + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append('\n').append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property p = entry.getValue();
                if (p.comment != null) out.append("    # ").append(p.comment).append('\n');
                out.append("    ").append(p.type).append(':').append(entry.getKey()).append('=').append(p.value).append('\n');
                p.changed = false;
            }
            out.append("}\n");
        }
        try {
            // Unlike Forge's save, this makes no parent folder first, so a missing config folder
            // throws here.
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasChanged() {
        for (Map<String, Property> category : categories.values()) {
            for (Property p : category.values()) if (p.changed) return true;
        }
        return false;
    }

    public Property get(String category, String name, boolean defaultValue) { return get(category, name, 'B', String.valueOf(defaultValue)); }
    public Property get(String category, String name, int defaultValue) { return get(category, name, 'I', String.valueOf(defaultValue)); }
    public Property get(String category, String name, double defaultValue) { return get(category, name, 'D', String.valueOf(defaultValue)); }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property p = get(category, name, defaultValue);
        p.comment = comment;
        if (!p.value.equals("true") && !p.value.equals("false")) p.set(defaultValue);
        return Boolean.parseBoolean(p.value);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = get(category, name, defaultValue);
        p.comment = comment;
        int value = defaultValue;
        try {
            value = Integer.parseInt(p.value);
        } catch (NumberFormatException e) {
            p.set(defaultValue);
        }
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != value) p.set(clamped);
        return clamped;
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property p = get(category, name, (double) defaultValue);
        p.comment = comment;
        float value = defaultValue;
        try {
            value = Float.parseFloat(p.value);
        } catch (NumberFormatException e) {
            p.set(defaultValue);
        }
        float clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != value) p.set(clamped);
        return clamped;
    }

    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    private Property get(String category, String name, char type, String defaultValue) {
        Property p = category(category).get(name);
        if (p == null) {
            p = new Property(type, defaultValue);
            p.changed = true;
            category(category).put(name, p);
        }
        return p;
    }
}
