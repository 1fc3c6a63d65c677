/*
 * Checks the rules plugin through console and player lines: the config it writes on first start,
 * that a restart keeps hand edits, and how rules prints the whole list or one rule. Each test
 * starts a new Server over a fresh temporary folder; edits go into the file's text and are picked
 * up by starting again in the same folder.
 */
package it.eldalio.nexgan.RulesPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The RulesPlugin as the stand-in server enables it from its plugin.yml, driven by typed lines. */
class RulesPluginTest {

	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, new PrintStream(OutputStream.nullOutputStream()));
		server.load(getClass().getClassLoader());
	}

	@Test
	void firstStartWritesTheDefaultsAndARestartKeepsTheFile() throws Exception {
		// A separate folder, so the start here is a real first start and not the one setup already
		// ran.
		File newFolder = new File(folder, "new");
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr(new PrintStream(errors));
		try{
			new Server(newFolder, new PrintStream(OutputStream.nullOutputStream())).load(getClass().getClassLoader());
		}finally{
			System.setErr(err);
		}
		// Anything written to standard error during that first start fails the test.
		assertEquals("", errors.toString());
		File file = new File(newFolder, "plugins/RulesPlugin/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Compared as lists, so the key order in the file counts.
		assertEquals(List.of("rules", "prefix", "RULES_LIST_TITLE_MSG", "RULE_MSG", "RULE_NO_EXISTS"), List.copyOf(config.getKeys(false)));
		assertEquals(List.of("1", "2", "3"), List.copyOf(config.getConfigurationSection("rules").getKeys(false)));
		assertEquals("&cThis rule doesn't exist.", config.getString("RULE_NO_EXISTS"));

		// The added 4 is unquoted, so YAML reads a number key; rules.4 still finds it by its
		// string form.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("Leave a good review", "Be kind")
				.replace("'3': Don't use cheats\n", "'3': Don't use cheats\n  4: No griefing\n"));
		new Server(newFolder, new PrintStream(OutputStream.nullOutputStream())).load(getClass().getClassLoader());
		config = YamlConfiguration.loadConfiguration(file);
		assertEquals("Be kind", config.getString("rules.2"));
		assertEquals("No griefing", config.getString("rules.4"));
	}

	@Test
	void rulesShowsTheTitleThenEveryRuleInFileOrder() throws Exception {
		File file = new File(folder, "plugins/RulesPlugin/config.yml");
		// Rule 0 goes into the text ahead of rule 1, so it prints first.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("'1':", "'0': '&bBe &lkind'\n  '1':"));
		start();
		// The &b and &l in a rule's text print as written.
		assertEquals("§e§lRules > §aRules List:\n"
				+ "§e§lRules > §60: &bBe &lkind\n"
				+ "§e§lRules > §61: Don't have an offensive language\n"
				+ "§e§lRules > §62: Leave a good review\n"
				+ "§e§lRules > §63: Don't use cheats\n", server.type("rules"));
	}

	@Test
	void rulesWithAnIdShowsThatRuleOrSaysItDoesNotExist(){
		server.type("join Steve");
		assertEquals("[Steve] §e§lRules > §62: Leave a good review\n", server.type("as Steve rules 2"));
		// The RULE_NO_EXISTS text prints with its &c turned into §c.
		assertEquals("§e§lRules > §cThis rule doesn't exist.\n", server.type("rules 9"));
	}
}
