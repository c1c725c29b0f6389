// Stand-in for the Bukkit server API: who runs a command and receives its messages.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
