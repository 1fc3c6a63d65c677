// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
