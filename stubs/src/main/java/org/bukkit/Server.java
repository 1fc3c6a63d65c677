// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: loads plugins, keeps the online players and the commands, and takes typed
 * lines as a server's console does.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final StringBuilder output = new StringBuilder();
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = this::print;

	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		new File(folder, "plugins").mkdirs();
		Bukkit.server = this;
	}

	/** Loads every jar in plugins/ of the current folder, then reads typed lines until stop. */
	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for(File jar : jars){
			server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		server.print("Done. Type: join <name> [op] [permission ...] | as <name> <command> [args] | <command> [args] | stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			server.type(line);
		}
	}

	/** Enables the plugin whose plugin.yml the loader holds, with the data folder plugins/<name>. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if(declared != null){
			for(String command : declared.keySet()){
				commands.put(command.toLowerCase(), new PluginCommand(command, plugin));
			}
		}
		plugin.init(this, new File(folder, "plugins/" + name), loader);
		print("[" + name + "] Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** Takes one typed line, as the console does, and returns what was printed meanwhile. */
	public String type(String line){
		output.setLength(0);
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("join") && words.length > 1){
			Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
			Player player = new Player(this, words[1], permissions.remove("op"), permissions);
			players.put(words[1].toLowerCase(), player);
			print(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}else if(words[0].equals("as") && words.length > 2){
			Player player = getPlayer(words[1]);
			if(player == null){
				print(words[1] + " is not online");
			}else{
				dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			}
		}else if(!words[0].isEmpty()){
			dispatch(console, words);
		}
		return output.toString();
	}

	private void dispatch(CommandSender sender, String[] words){
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		PluginCommand command = getCommand(label);
		if(command == null){
			sender.sendMessage("Unknown command: " + label);
			return;
		}
		try{
			// Whatever execute returns is ignored here, so a false from onCommand shows nothing;
			// in Bukkit a false makes the server send the command's usage.
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}catch(RuntimeException e){
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			print("Exception while executing /" + String.join(" ", words) + ": " + e);
		}
	}

	public void print(String text){
		output.append(text).append('\n');
		out.println(text);
	}

	/**
	 * Exact name only, case ignored; Bukkit's getPlayer also matches a player by the start of a
	 * name.
	 */
	public Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}

	public PluginCommand getCommand(String name){
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}
}
