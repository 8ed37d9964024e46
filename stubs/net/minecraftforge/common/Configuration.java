// Stand-in for Forge's Configuration: "category.key=value" lines in its file. Each get keeps the
// default of a key that the file lacks, and save writes every value back.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Properties values = new Properties();

    /**
     * The file is not read until load is called, while Forge's constructor loads it.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists())
            return;
        try (Reader reader = new FileReader(file)) {
            values.load(reader);
        } catch (IOException e) {
            // IO failures throw here, while Forge prints them instead.
            throw new IllegalStateException(e);
        }
    }

    public Property get(String category, String key, boolean defaultValue) {
        String name = category + "." + key;
        if (!values.containsKey(name))
            values.setProperty(name, String.valueOf(defaultValue));
        return new Property(values.getProperty(name));
    }

    public void save() {
        try (Writer writer = new FileWriter(file)) {
            values.store(writer, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
