// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private ConfigurationSection defaults;
	private boolean copyDefaults;

	public class Options {

		/** With true, save writes the keys of the defaults that the file misses. */
		public Options copyDefaults(boolean value){
			copyDefaults = value;
			return this;
		}
	}

	public Options options(){
		return new Options();
	}

	public void setDefaults(ConfigurationSection defaults){
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		if(copyDefaults && defaults != null){
			addMissing(defaults);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)){
			new Yaml(options).dump(toMap(), writer);
		}
	}
}
