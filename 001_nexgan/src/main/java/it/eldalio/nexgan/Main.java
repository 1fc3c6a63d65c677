/*
 * Plugin entry point that wires up the /heal, /lf and /feed command handlers and applies
 * configured health and hunger values to each player as they join. Enabling registers the
 * executors and registers this class as its own join listener. It then writes any missing default
 * keys into the config file and reloads it, so the join handler reads a complete config. On join,
 * holders of lifemanager.vip get the vip-* settings, falling back to the default-* ones where a
 * vip switch is off, while other players get only the default-* settings.
 */
package it.eldalio.nexgan;

import it.eldalio.nexgan.commands.Feed;
import it.eldalio.nexgan.commands.Heal;
import it.eldalio.nexgan.commands.LifeManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onEnable(){
		
		getCommand("heal").setExecutor(new Heal());
		getCommand("lf").setExecutor(new LifeManager());
		getCommand("feed").setExecutor(new Feed());
		getServer().getPluginManager().registerEvents(this, this);
		
		 // copyDefaults(true) merges the defaults shipped in the plugin jar into the loaded
		 // config; saving and reloading makes the file on disk match what later getConfig() calls
		 // read.
		 getConfig().options().copyDefaults(true);
		    saveConfig();
		    reloadConfig();
		
	}
	
	    @EventHandler
	    public void onPlayerJoin(PlayerJoinEvent e){
	     // The VIP and non-VIP branches run the same three steps in the same order: max health,
	     // then health, then food level.
	     if(e.getPlayer().hasPermission("lifemanager.vip")){
	      if(getConfig().getBoolean("vip-default-vip-max-life-on-join") == true){
	       // Max health is set before health so the cap check below compares against the new
	       // maximum rather than the old one.
	       e.getPlayer().setMaxHealth(getConfig().getDouble("vip-max-life"));
	      } else if(getConfig().getBoolean("default-max-life-on-join") == true){
	       e.getPlayer().setMaxHealth(getConfig().getDouble("default-max-life"));
	      }
	      if(getConfig().getBoolean("vip-default-vip-life-on-join") == true){
	       // Health is capped at the player's max health because Bukkit rejects a health above the
	       // maximum, so vip-life 30 with max health 20 gives 20, while vip-life 10 gives 10.
	       if(e.getPlayer().getMaxHealth() < getConfig().getDouble("vip-life")){
	        e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
	       }else{
	        e.getPlayer().setHealth(getConfig().getDouble("vip-life"));
	       }
	      } else if(getConfig().getBoolean("default-life-on-join") == true){
	       if(e.getPlayer().getMaxHealth() < getConfig().getDouble("default-life")){
	        e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
	       }else{
	        e.getPlayer().setHealth(getConfig().getDouble("default-life"));
	       }
	      }
	      if(getConfig().getBoolean("vip-default-vip-food-level-on-join") == true){
	       // A food level outside 0 to 20 is not applied, and only ops or lifemanager.admin
	       // holders are told about it; for example, 25 leaves the player's food level unchanged.
	       if((getConfig().getDouble("vip-food-level") > 20) || (getConfig().getInt("vip-food-level") < 0)){
	        if((e.getPlayer().isOp()) || (e.getPlayer().hasPermission("lifemanager.admin"))){
	         e.getPlayer().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Hey, you didn't set LifeManager's config file for well!\nThe default-food-level can be only a number from 0.0 to 20.0");
	        }
	       }else{
	        e.getPlayer().setFoodLevel(getConfig().getInt("vip-food-level"));
	       }
	      } else if(getConfig().getBoolean("default-food-level-on-join") == true){
	       if((getConfig().getDouble("default-food-level") > 20) || (getConfig().getInt("default-food-level") < 0)){
	        if((e.getPlayer().isOp()) || (e.getPlayer().hasPermission("lifemanager.admin"))){
	         e.getPlayer().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Hey, you didn't set LifeManager's config file for well!\nThe default-food-level can be only a number from 0.0 to 20.0");
	      }
	       }else{
	        e.getPlayer().setFoodLevel(getConfig().getInt("default-food-level"));
	       }
	      }
	     }else{
	      // Non-VIP players get only the default-* settings, each behind its own on-join switch.
	      if(getConfig().getBoolean("default-max-life-on-join") == true){
	       e.getPlayer().setMaxHealth(getConfig().getDouble("default-max-life"));
	      }
	      if(getConfig().getBoolean("default-life-on-join") == true){
	       if(e.getPlayer().getMaxHealth() < getConfig().getDouble("default-life")){
	        e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
	       }else{
	        e.getPlayer().setHealth(getConfig().getDouble("default-life"));
	       }
	      }
	      if(getConfig().getBoolean("default-food-level-on-join") == true){
	       if((getConfig().getDouble("default-food-level") > 20) || (getConfig().getInt("default-food-level") < 0)){
	        if((e.getPlayer().isOp()) || (e.getPlayer().hasPermission("lifemanager.admin"))){
	         e.getPlayer().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Hey, you didn't set LifeManager's config file for well!\nThe default-food-level can be only a number from 0.0 to 20.0");
	      }
	       }else{
	        e.getPlayer().setFoodLevel(getConfig().getInt("default-food-level"));
	       }
	      }
	     }
	    }
	
}
