/*
 * Handles the feed command by setting a food level to 20 and sending messages. With no arguments,
 * a player with permission feeds themselves, while the console only gets a hint. With one
 * argument, a permitted player or the console feeds the online player of that name, and players
 * involved hear a piano note.
 */
package it.eldalio.nexgan.commands;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Another command name gets no reply, but the return value below still depends only on the
		// argument count.
		if (cmd.getName().equalsIgnoreCase("feed")){
			
		if(args.length == 0){
			if(sender instanceof Player){
			Player player = (Player) sender;
			// Feeding yourself accepts any of the feed permission, op or the admin permission.
			if ((player.hasPermission("lifemanager.feed")) || (player.isOp()) || (player.hasPermission("lifemanager.admin"))){
				// A new Player starts at 20 too, so this puts the food level back to that value.
				player.setFoodLevel(20);
				player.sendMessage("§6You were fed by §7" + "yourself§6.");
				player.playNote(player.getLocation(), Instrument.PIANO, Note.sharp(1, Note.Tone.C));
			
			}else{
				player.sendMessage("§cYou don't have permissions to do this!");
			}
		}else{
			sender.sendMessage("This command can be only performed by a Player but you can do /feed PlayerName");
		}
		}else{
			if(sender instanceof Player){	
			if(args.length == 1){
			Player player = (Player) sender;
			Player p1 = Bukkit.getPlayer(args[0]);
			// Feeding others accepts only the feed.others permission or op.
			if ((player.hasPermission("lifemanager.feed.others")) || (player.isOp())){
				if(p1 != null){
				player.sendMessage("§6You fed §7" + p1.getName());
				p1.setFoodLevel(20);
				p1.sendMessage("§6You were fed by §7" + player.getName());
				player.playNote(player.getLocation(), Instrument.PIANO, Note.sharp(1, Note.Tone.C));
				p1.playNote(p1.getLocation(), Instrument.PIANO, Note.sharp(1, Note.Tone.C));
				}else{
				player.sendMessage("§cThe player §7" + args[0] + " §cdoesn't exist or he isn't online!");
				}
			}else{
				player.sendMessage("§cYou don't have permissions perform this command!");
			}
			}
		}else{
			// The console needs no permission to feed a player.
			if(args.length == 1){
				Player p1 = Bukkit.getPlayer(args[0]);
				if(p1 != null){
					sender.sendMessage("You fed " + args[0]);
					p1.sendMessage("§aYou were fed by the §4Console");
					p1.setFoodLevel(20);
				}else{
					sender.sendMessage("The player " + args[0] + " doesn't exist or he isn't online!");
				}
				}
			}
			}
			}
		// No arguments or one get a reply above; two or more get none, so the usage is shown.
		return args.length < 2;
	}

}
