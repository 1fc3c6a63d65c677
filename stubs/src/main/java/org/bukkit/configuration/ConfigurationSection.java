// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Values under string keys, in file order; a dotted path such as "rules.1" goes through nested
 * sections.
 */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public Set<String> getKeys(boolean deep){
		Set<String> keys = new LinkedHashSet<>();
		values.forEach((key, value) -> {
			keys.add(key);
			if(deep && value instanceof ConfigurationSection){
				((ConfigurationSection) value).getKeys(true).forEach(child -> keys.add(key + "." + child));
			}
		});
		return keys;
	}

	public Object get(String path){
		int dot = path.indexOf('.');
		Object value = values.get(dot < 0 ? path : path.substring(0, dot));
		if(dot < 0){
			return value;
		}
		return value instanceof ConfigurationSection ? ((ConfigurationSection) value).get(path.substring(dot + 1)) : null;
	}

	public void set(String path, Object value){
		int dot = path.indexOf('.');
		if(dot < 0){
			if(value == null){
				values.remove(path);
			}else{
				values.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if(!(values.get(key) instanceof ConfigurationSection)){
			values.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
	}

	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path){
		return get(path) instanceof Boolean value && value;
	}

	public double getDouble(String path){
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public int getInt(String path){
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	/** Takes what YAML read; keys become strings even where YAML read them as numbers. */
	protected void putAll(Map<?, ?> map){
		map.forEach((key, value) -> {
			if(value instanceof Map){
				ConfigurationSection section = new ConfigurationSection();
				section.putAll((Map<?, ?>) value);
				values.put(String.valueOf(key), section);
			}else{
				values.put(String.valueOf(key), value);
			}
		});
	}

	/** Adds every key of the defaults that is missing here, keeping the values already here. */
	protected void addMissing(ConfigurationSection defaults){
		defaults.values.forEach((key, value) -> {
			if(!values.containsKey(key)){
				values.put(key, value instanceof ConfigurationSection ? new ConfigurationSection() : value);
			}
			if(value instanceof ConfigurationSection && values.get(key) instanceof ConfigurationSection){
				((ConfigurationSection) values.get(key)).addMissing((ConfigurationSection) value);
			}
		});
	}

	protected Map<String, Object> toMap(){
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
		return map;
	}
}
