// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	private Bukkit(){
	}

	/** The online player of that name, case ignored, else null. */
	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}
}
