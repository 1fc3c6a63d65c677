/*
 * On enable, loads the config before registering the rules command, whose executor reads it.
 */
package it.eldalio.nexgan.RulesPlugin;

import it.eldalio.nexgan.RulesPlugin.commands.Rules;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public void onEnable(){
		SettingsManager.getInstance().setup(this);
		getCommand("rules").setExecutor(new Rules());
	}
	
}
