/*
 * Handles /rules. With no arguments it sends the title and then each key under rules, formatted by
 * RULE_MSG. With an argument it looks up that rule key and sends the rule or the not-found
 * message.
 */
package it.eldalio.nexgan.RulesPlugin.commands;

import it.eldalio.nexgan.RulesPlugin.SettingsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Rules implements CommandExecutor{

	SettingsManager settings = SettingsManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("rules")){
			
			if(args.length == 0){
				
				sender.sendMessage(settings.getMessage("RULES_LIST_TITLE_MSG"));
				
				for(String rule : settings.getConfig().getConfigurationSection("rules").getKeys(false)){
					// Placeholders are filled after colour translation, so & codes inside rule
					// text stay unconverted.
					sender.sendMessage(settings.getMessage("RULE_MSG").replace("%id", rule).replace("%rule", settings.getConfig().getString("rules." + rule)));
					
				}
					
				return true;
			}
			
			String rule = settings.getConfig().getString("rules." + args[0]);
			
			if(rule == null){
				sender.sendMessage(settings.getMessage("RULE_NO_EXISTS"));
				return false;
			}

			sender.sendMessage(settings.getMessage("RULE_MSG").replace("%id", args[0]).replace("%rule", rule));
			return true;

		}
		
		return false;
	}

}
