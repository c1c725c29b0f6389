/*
 * Handles the "?" command by loading the config file from disk on every call and sending the ten
 * configured help lines to the sender, with & turned into § formatting codes. A "reload" argument
 * lets holders of si.reload reload the config and get a confirmation, while others see the help
 * text instead. Any other first argument produces no output.
 */
package de.ralnoren.serverinformation;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class ServerInformation implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("?")) {
		File Config = new File("plugins/ServerInformation/config.yml");
		// Because the file is loaded fresh on each call, edits show up without a reload. The
		// HelpReload flag only adds a ConfigAPI.reloadConfig call first.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Config);

				if (args.length == 0) {
					if (cfg.getBoolean("Settings.HelpReload")) {
						ConfigAPI.reloadConfig(Config, cfg);
					}
					// replace swaps every & for §, so "&aHi" becomes "§aHi" and is drawn in a
					// colour by the client. A literal ampersand cannot survive this.
					s.sendMessage(cfg.getString("Messages.Help.Line01").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line02").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line03").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line04").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line05").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line06").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line07").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line08").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line09").replace("&", "§"));
					s.sendMessage(cfg.getString("Messages.Help.Line10").replace("&", "§"));
				} else if (args[0].equalsIgnoreCase("reload")){
					if (s.hasPermission("si.reload")) {
						ConfigAPI.reloadConfig(Config, cfg);
						s.sendMessage("§8[§eServerInformation§8] §7Successfully reloaded.");
					} else {
						// Without permission the help text is shown instead
						if (cfg.getBoolean("Settings.HelpReload")) {
							ConfigAPI.reloadConfig(Config, cfg);
						}
						s.sendMessage(cfg.getString("Messages.Help.Line01").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line02").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line03").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line04").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line05").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line06").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line07").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line08").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line09").replace("&", "§"));
						s.sendMessage(cfg.getString("Messages.Help.Line10").replace("&", "§"));
					}
				}
		}
		// Returning true in every case tells Bukkit the command was handled, so it never prints
		// the usage text from the plugin descriptor.
		return true;
	}

}
