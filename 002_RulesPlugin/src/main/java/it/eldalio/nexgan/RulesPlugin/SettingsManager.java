/*
 * Holds one shared YAML config for the plugin. setup creates the data folder and config.yml if
 * absent, loads the file, and writes default rules and message texts for each missing key, saving
 * after each. getMessage joins the prefix and a message with a space and turns & codes into
 * colours. setup must run first, since config stays null until then.
 */
package it.eldalio.nexgan.RulesPlugin;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {
	
	private static SettingsManager instance = new SettingsManager();
	
	private File configFile;
	private FileConfiguration config;
	
	private SettingsManager(){
		
	}
	
	public static SettingsManager getInstance(){
		return instance;
	}
	
	public void setup(Plugin plugin){
		
		if(!plugin.getDataFolder().exists()){
			plugin.getDataFolder().mkdir();
		}
		
		configFile = new File(plugin.getDataFolder(),"config.yml");
		
		
		if(!configFile.exists()){
			try {
				configFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
		}
		
		config = YamlConfiguration.loadConfiguration(configFile);
		
		/*CONFIG MODIFICABILI*/
		
		//Rules List
		if(getConfig().getConfigurationSection("rules") == null){
			// Defaults are added only when the whole rules section is absent, so rules that users
			// edited are not overwritten.
			getConfig().set("rules.1", "Don't have an offensive language");
			getConfig().set("rules.2", "Leave a good review");
			getConfig().set("rules.3", "Don't use cheats");
			save();
		}
		
		//Prefix
		if(getConfig().getString("prefix") == null){
			getConfig().set("prefix", "&e&lRules >");
			save();
		}
		
		//Rules list title
		if(getConfig().getString("RULES_LIST_TITLE_MSG") == null){
			getConfig().set("RULES_LIST_TITLE_MSG", "&aRules List:");
			save();
		}
		
		//Rule msg
		if(getConfig().getString("RULE_MSG") == null){
			getConfig().set("RULE_MSG", "&6%id: %rule");
			save();
		}
		
		//Rule doesn't exists msg
		if(getConfig().getString("RULE_NO_EXISTS") == null){
			getConfig().set("RULE_NO_EXISTS", "&cThis rule doesn't exist.");
			save();
		}
		
	}
	
	public void save(){
		try {
			config.save(configFile);
		} catch (Exception e) {
			
			e.printStackTrace();
		} 
	}
		
	public String getMessage(String path){
		// For example, prefix "&e&lRules >" and RULE_MSG "&6%id: %rule" become a coloured "Rules >
		// %id: %rule", and a missing path appends the text "null".
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " " + getConfig().getString(path));
	}
	
	public FileConfiguration getConfig(){
		return config;
	}
}
