// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private ClassLoader loader;
	private FileConfiguration config;

	/** Called by the server when it loads the plugin, before onEnable. */
	public final void init(Server server, File dataFolder, ClassLoader loader){
		this.server = server;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	public void onEnable(){
	}

	/** The command of that name declared in this plugin's plugin.yml, else null. */
	public PluginCommand getCommand(String name){
		PluginCommand command = server.getCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	public Server getServer(){
		return server;
	}

	@Override
	public File getDataFolder(){
		return dataFolder;
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e){
			server.print("Could not save config.yml: " + e);
		}
	}

	/** Reads config.yml of the data folder again, with the config.yml in the jar as its defaults. */
	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		try(InputStream defaults = loader.getResourceAsStream("config.yml")){
			if(defaults != null){
				config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
			}
		}catch(IOException e){
			server.print("Could not read the bundled config.yml: " + e);
		}
	}
}
