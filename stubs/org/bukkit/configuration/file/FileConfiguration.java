package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

// Stand-in: no registry here serves the Bukkit API.
public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    // Without the file, or with an empty one, every key is unset.
    public FileConfiguration(File file) {
        if (file.isFile()) {
            try {
                Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
                if (loaded != null) {
                    values.putAll(loaded);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }
}
