// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command declared in a plugin's plugin.yml. */
public class PluginCommand extends Command {

	private final Plugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin plugin){
		super(name);
		this.plugin = plugin;
	}

	public Plugin getPlugin(){
		return plugin;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args){
		return executor.onCommand(sender, this, label, args);
	}
}
