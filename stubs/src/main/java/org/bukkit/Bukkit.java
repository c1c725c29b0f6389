// Stand-in for the Bukkit server API: the console, the commands and a server start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static final Map<String, Command> commands = new HashMap<>();
	private static List<String> permissions = List.of();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			// Grants only the names passed as program arguments, whereas the real console sender
			// is an operator and holds every permission that defaults to operators.
			return permissions.contains(name);
		}
	};

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands.clear();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put(name.toString(), new Command(name.toString()));
		}
		return (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
	}

	/**
	 * Real Bukkit has no such entry point; here one plugin runs, reading console lines as commands
	 * until end of input.
	 */
	public static void main(String[] args) throws Exception {
		permissions = Arrays.asList(args);
		JavaPlugin plugin = load();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.replaceFirst("^/", "").split(" ");
			Command command = getPluginCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else {
				command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
