// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit;

/** Where a player stands; the stand-in has no world, so it holds nothing. */
public class Location {
}
