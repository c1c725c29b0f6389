package de.ralnoren.serverinformation;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Defaults, saving and reloading for config.yml.
 */
public class ConfigAPI {

	// A value the server owner set stays.
	public static void checkEntry(String path, Object value, File Config, YamlConfiguration cfg) {
		if (!cfg.contains(path)) {
			cfg.set(path, value);
		}
	}

	public static void saveConfig(File Config, YamlConfiguration cfg) {
		try {
			cfg.save(Config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Loads into the caller's cfg.
	public static void reloadConfig(File Config, YamlConfiguration cfg) {
		try {
			cfg.load(Config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
