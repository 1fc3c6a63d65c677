// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or empty file loads as an empty config. */
	public static YamlConfiguration loadConfiguration(File file){
		if(!file.isFile()){
			return new YamlConfiguration();
		}
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
			return loadConfiguration(reader);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader){
		YamlConfiguration config = new YamlConfiguration();
		Map<?, ?> map = new Yaml().load(reader);
		if(map != null){
			config.putAll(map);
		}
		return config;
	}
}
