// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

	private final Player player;

	public PlayerJoinEvent(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}
}
