// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read by dotted paths; an empty path segment is no step, so "Join..Message" reads Join: Message:. */
public class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    /**
     * Throws UncheckedIOException, where Bukkit's load throws checked IOException or
     * InvalidConfigurationException.
     */
    public void load(File file) {
        try {
            Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
            root = map == null ? new LinkedHashMap<>() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.writeString(file.toPath(), new Yaml(options).dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>(List.of(path.split("\\.")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : keys(path)) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        List<String> keys = keys(path);
        Map<String, Object> section = root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            if (!(section.get(key) instanceof Map)) section.put(key, new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(key);
        }
        // A null value is stored as a null entry here, whereas Bukkit's set removes the key.
        section.put(keys.get(keys.size() - 1), value);
    }

    /** The text of any plain value, numbers included; null for a missing key or a section. */
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : String.valueOf(value);
    }

    /** A new, changeable list; empty for a missing key. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) values.forEach(value -> list.add(String.valueOf(value)));
        return list;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }
}
