/*
 * Sets up the plugin. On enable it prints two console lines, checks the config file for a
 * HelpReload setting and ten help lines, and then binds the "?" command to a new ServerInformation
 * executor. The config path is fixed relative to the server's working directory, and the command
 * handler reads the same path again.
 */
package de.ralnoren.serverinformation;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§f[§7ServerInformation§f] §7Plugin by SampleAuthor (sampledev)");
		Bukkit.getConsoleSender().sendMessage("§f[§7ServerInformation§f] §7Website: §9https://www.plugin-site.example");
		initConfig();
		// initConfig runs before the executor is bound, so the config entries are checked before
		// any command can be handled.
		getCommand("?").setExecutor(new ServerInformation());
	}
	private void initConfig() {
		File Config = new File("plugins/ServerInformation/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Config);

		ConfigAPI.checkEntry("Settings.HelpReload", false, Config, cfg);

		ConfigAPI.checkEntry("Messages.Help.Line01", "Line 01", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line02", "Line 02", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line03", "Line 03", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line04", "Line 04", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line05", "Line 05", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line06", "Line 06", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line07", "Line 07", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line08", "Line 08", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line09", "Line 09", Config, cfg);
		ConfigAPI.checkEntry("Messages.Help.Line10", "Line 10", Config, cfg);

		// Saving once after all eleven checks, then reloading, writes one file rather than one per
		// entry.
		ConfigAPI.saveConfig(Config, cfg);
		ConfigAPI.reloadConfig(Config, cfg);
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§f[§7ServerInformation§f] §7Plugin by SampleAuthor (sampledev)");
		Bukkit.getConsoleSender().sendMessage("§f[§7ServerInformation§f] §7Website: §9https://www.plugin-site.example");
	}
}
