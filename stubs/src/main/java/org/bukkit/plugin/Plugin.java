// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();
}
