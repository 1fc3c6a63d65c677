// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/** An online player: what it is sent, and the notes played to it, show on the server's output. */
public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final Location location = new Location();
	private double health = 20.0;
	private double maxHealth = 20.0;
	private int foodLevel = 20;

	public Player(Server server, String name, boolean op, Set<String> permissions){
		this.server = server;
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	/** True only for a permission this player was given. */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public double getHealth(){
		return health;
	}

	public void setHealth(double health){
		if(health < 0 || health > maxHealth){
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but is " + health);
		}
		this.health = health;
	}

	public double getMaxHealth(){
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth){
		if(maxHealth <= 0){
			throw new IllegalArgumentException("Max health must be greater than 0, but is " + maxHealth);
		}
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public int getFoodLevel(){
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel){
		this.foodLevel = foodLevel;
	}

	public Location getLocation(){
		return location;
	}

	public void playNote(Location location, Instrument instrument, Note note){
		sendMessage("(note: " + instrument + " " + note + ")");
	}

	@Override
	public void sendMessage(String message){
		server.print("[" + name + "] " + message);
	}
}
