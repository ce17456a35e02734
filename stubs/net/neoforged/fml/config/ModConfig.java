// Stand-in for FML: a mod's config file, config/<modid>-<type>.toml.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
	public Type getType() { return type; }

	public String getFileName() { return fileName; }

	/** Loads the spec from the file in the folder; with no file there every value takes its default. */
	public void load(Path configFolder) throws IOException {
		Path file = configFolder.resolve(fileName);
		UnmodifiableConfig config = Config.inMemory();
		// No file is written here; FML creates a missing one.
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				config = new TomlParser().parse(reader);
			}
		}
		spec.load(config);
	}

	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
