/*
 * Tests the plugin on the Bukkit stubs: before each test a config.yml holding only
 * Messages.Help.Line03 is written, System.out is captured, and the plugin named in plugin.yml is
 * loaded and enabled. Tests then check console text, the saved config and what the "?" command
 * sends.
 */
package de.ralnoren.serverinformation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerInformationTest {

	/**
	 * Printed on both enable and disable; each line ends with the newline println adds.
	 */
	static final String CREDITS = "§f[§7ServerInformation§f] §7Plugin by SampleAuthor (sampledev)\n"
			+ "§f[§7ServerInformation§f] §7Website: §9https://www.plugin-site.example\n";
	final File Config = new File("plugins/ServerInformation/config.yml");
	final PrintStream out = System.out;
	final ByteArrayOutputStream console = new ByteArrayOutputStream();
	JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		Config.getParentFile().mkdirs();
		// Only Line03 is set, so enable must keep it and add defaults such as Line10.
		Files.writeString(Config.toPath(), "Messages:\n  Help:\n    Line03: '&aHello'\n");
		// Swapped before onEnable so the credits printed on enable reach the buffer.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		plugin = Bukkit.load();
		plugin.onEnable();
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	List<String> run(boolean reload, String... args) {
		List<String> sent = new ArrayList<>();
		assertEquals(true, plugin.getCommand("?").execute(new CommandSender() {
			public void sendMessage(String message) {
				sent.add(message);
			}

			public boolean hasPermission(String name) {
				return reload && name.equals("si.reload");
			}
		}, "?", args));
		return sent;
	}

	static List<String> help(String line05) {
		List<String> lines = new ArrayList<>();
		for (int i = 1; i <= 10; i++) {
			lines.add(i == 3 ? "§aHello" : i == 5 ? line05 : String.format("Line %02d", i));
		}
		return lines;
	}

	@Test
	public void enableKeepsSetValuesAndAddsDefaults() throws Exception {
		assertEquals(CREDITS, console.toString("UTF-8"));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Config);
		assertEquals("&aHello", cfg.getString("Messages.Help.Line03"));
		assertEquals("Line 10", cfg.getString("Messages.Help.Line10"));
		assertEquals("false", cfg.getString("Settings.HelpReload"));
	}

	@Test
	public void disablePrintsCredits() throws Exception {
		console.reset();
		plugin.onDisable();
		assertEquals(CREDITS, console.toString("UTF-8"));
	}

	@Test
	public void helpReadsTheFileEachCall() throws Exception {
		// No reload runs, so the new Line05 shows only if the command rereads the file.
		Files.writeString(Config.toPath(), Files.readString(Config.toPath()).replace("Line 05", "'&bFive'"));
		assertEquals(help("§bFive"), run(false));
	}

	@Test
	public void reloadNeedsPermission() {
		assertEquals(List.of("§8[§eServerInformation§8] §7Successfully reloaded."), run(true, "reload"));
		// Without si.reload, the reload argument falls back to help.
		assertEquals(help("Line 05"), run(false, "reload"));
	}
}
