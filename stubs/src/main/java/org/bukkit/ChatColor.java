// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit;

public enum ChatColor {
	RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
