/*
 * Drives the nexgan plugin end to end: each test gets a fresh temporary folder and a new Server
 * that enables the plugin from the test classpath, then sends lines through server.type and checks
 * both the returned printout and the live Player objects. A join line's extra words are op or
 * permissions, and the Player it returns is the same object the plugin changes, so health and food
 * can be read after each command. restartWith edits the file the first start wrote and builds a
 * new Server over the same folder, so players must join after it.
 */
package it.eldalio.nexgan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The nexgan plugin as the stand-in server enables it from its plugin.yml, driven by typed lines. */
class NexganTest {

	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Console echo goes nowhere; type still returns everything printed during its line, and
		// that is what the assertions read.
		server = new Server(folder, new PrintStream(OutputStream.nullOutputStream()));
		// plugin.yml and the plugin's main class are looked up through the test class loader.
		server.load(getClass().getClassLoader());
	}

	/** Writes the values into plugins/nexgan/config.yml and starts the server again. */
	void restartWith(Object... keysAndValues) throws Exception {
		// The path matches the data folder plugins/<name>; the first start in start() has already
		// written this file.
		File file = new File(folder, "plugins/nexgan/config.yml");
		// Loading the written file first keeps every other key, so only the named ones change.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Arguments come in key, value pairs; an odd count reads past the end of the array and
		// throws.
		for(int i = 0; i < keysAndValues.length; i += 2){
			config.set((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		config.save(file);
		// The new Server replaces the one Bukkit.getPlayer looks in, so players joined before a
		// restart are no longer found.
		start();
	}

	Player join(String line){
		server.type("join " + line);
		return Bukkit.getPlayer(line.split(" ")[0]);
	}

	static void assertHas(String output, String... expected){
		for(String text : expected){
			// The whole output is the failure message, so a failed check shows what was actually
			// printed.
			assertTrue(output.contains(text), output);
		}
	}

	@Test
	void enableWritesEveryJoinKeyAndKeepsEditedValues() throws Exception {
		File file = new File(folder, "plugins/nexgan/config.yml");
		// Top-level keys only, compared as a set, so their order in the file does not matter.
		assertEquals(Set.of("default-max-life-on-join", "default-max-life", "default-life-on-join", "default-life",
				"default-food-level-on-join", "default-food-level", "vip-default-vip-max-life-on-join", "vip-max-life",
				"vip-default-vip-life-on-join", "vip-life", "vip-default-vip-food-level-on-join", "vip-food-level"),
				YamlConfiguration.loadConfiguration(file).getKeys(false));
		restartWith("vip-max-life", 30.0);
		// The restart must keep the edited 30.0 rather than write the default back.
		assertEquals(30.0, YamlConfiguration.loadConfiguration(file).getDouble("vip-max-life"));
		assertEquals(30.0, join("Vip lifemanager.vip").getMaxHealth());
	}

	@Test
	void joiningPlayersGetTheConfiguredLifeAndFood() throws Exception {
		// Only the food levels are set; the max lives of 40 for the vip and 20 for Steve come from
		// the values the plugin wrote itself.
		restartWith("default-food-level", 12, "vip-food-level", 15);
		Player vip = join("Vip lifemanager.vip");
		Player steve = join("Steve");
		assertEquals(40.0, vip.getMaxHealth());
		assertEquals(40.0, vip.getHealth());
		assertEquals(15, vip.getFoodLevel());
		assertEquals(20.0, steve.getMaxHealth());
		assertEquals(20.0, steve.getHealth());
		assertEquals(12, steve.getFoodLevel());
	}

	@Test
	void joinFallsBackCapsLifeAndLeavesABadFoodLevelAlone() throws Exception {
		// With the vip max-life switch off, the vip falls back to default-max-life 30; vip-life 50
		// is above that, and vip-food-level -1 is below 0.
		restartWith("vip-default-vip-max-life-on-join", false, "default-max-life", 30.0, "vip-life", 50.0, "default-food-level", 25, "vip-food-level", -1);
		Player vip = join("Vip lifemanager.vip");
		assertEquals(30.0, vip.getMaxHealth());
		// Life 50 is capped at the max of 30.
		assertEquals(30.0, vip.getHealth());
		// The out-of-range -1 is not applied, so the food level a player starts with, 20, stays.
		assertEquals(20, vip.getFoodLevel());
		String warning = "didn't set LifeManager's config file for well!";
		// Admin and Op lack the vip permission, so they take default-food-level 25, out of range,
		// and are warned because they hold the admin permission or op.
		assertHas(server.type("join Admin lifemanager.admin"), warning);
		assertHas(server.type("join Op op"), warning);
		String plain = server.type("join Steve");
		// Steve hits the same bad 25 but, holding neither, gets no warning.
		assertFalse(plain.contains(warning), plain);
		assertEquals(20, Bukkit.getPlayer("Steve").getFoodLevel());
	}

	@ParameterizedTest
	@CsvSource({"heal, healed", "feed, fed"})
	void healAndFeedYourselfAnotherOrByTheConsole(String command, String done){
		Player steve = join("Steve lifemanager." + command + " lifemanager." + command + ".others");
		Player alex = join("Alex");
		// Heal brings health back to the max of 20; feed leaves the 5 set below.
		double healed = command.equals("heal") ? 20.0 : 5.0;
		steve.setHealth(5);
		steve.setFoodLevel(3);
		// A note shows as a line because the player prints each note played to it; Note.sharp(1,
		// C) reads C#1.
		assertHas(server.type("as Steve " + command), "[Steve] §6You were " + done + " by §7yourself§6.", "[Steve] (note: PIANO C#1)");
		assertEquals(healed, steve.getHealth());
		// Both commands end with food at 20, so heal fills the food bar as well.
		assertEquals(20, steve.getFoodLevel());
		alex.setHealth(5);
		alex.setFoodLevel(3);
		// The lowercase alex still finds Alex, and the replies use the found player's own name.
		assertHas(server.type("as Steve " + command + " alex"), "[Steve] §6You " + done + " §7Alex", "[Alex] §6You were " + done + " by §7Steve");
		assertEquals(healed, alex.getHealth());
		assertEquals(20, alex.getFoodLevel());
		steve.setHealth(5);
		steve.setFoodLevel(3);
		// A line without as runs from the console, whose lines carry no name prefix.
		assertHas(server.type(command + " Steve"), "You " + done + " Steve", "[Steve] §aYou were " + done + " by the §4Console");
		assertEquals(healed, steve.getHealth());
		assertEquals(20, steve.getFoodLevel());
		alex.setFoodLevel(3);
		assertHas(server.type("as Alex " + command), "[Alex] §cYou don't have permissions to do this!");
		assertHas(server.type("as Alex " + command + " Steve"), "[Alex] §cYou don't have permissions perform this command!");
		// Both refusals left Alex's food level at the 3 set above.
		assertEquals(3, alex.getFoodLevel());
		assertHas(server.type(command), "you can do /" + command + " PlayerName");
		assertHas(server.type(command + " Nobody"), "The player Nobody doesn't exist or he isn't online!");
		assertHas(server.type("as Steve " + command + " Nobody"), "[Steve] §cThe player §7Nobody §cdoesn't exist or he isn't online!");
	}

	@Test
	void lfSetChangesTheStatAndTellsBothSides(){
		join("Admin op");
		Player steve = join("Steve");
		// Life values print as doubles, 30 becoming 30.0, while food levels print as whole
		// numbers.
		assertHas(server.type("as Admin lf set maxlife Steve 30"), "[Admin] §6You changed the §7Steve§a's max life §6to 30.0", "[Steve] §7Admin §6changed §ayour max life§7 to §730.0");
		assertEquals(30.0, steve.getMaxHealth());
		assertHas(server.type("as Admin lf set life Steve 25"), "[Steve] §7Admin §6changed §ayour life§7 to §725.0");
		assertEquals(25.0, steve.getHealth());
		assertHas(server.type("lf set food Steve 7"), "§6You changed the §afood level§6 of §7Steve §6to 7", "[Steve] §7The Console §6changed §ayour food level§7 to §77");
		assertEquals(7, steve.getFoodLevel());
	}

	@Test
	void lfAddAddsToTheCurrentValue(){
		join("Admin lifemanager.admin");
		Player steve = join("Steve");
		steve.setHealth(10);
		steve.setFoodLevel(10);
		// Max life goes up first, 20 + 4 = 24, so the next step, life 10 + 14 = 24, fits; in the
		// other order 24 would exceed the max of 20 and be refused.
		server.type("as Admin lf add maxlife Steve 4");
		server.type("as Admin lf add life Steve 14");
		assertHas(server.type("lf add food Steve 5"), "[Steve] §7The Console §6changed §ayour food level§7 to §715");
		assertEquals(24.0, steve.getMaxHealth());
		assertEquals(24.0, steve.getHealth());
		assertEquals(15, steve.getFoodLevel());
	}

	@Test
	void lfSeeShowsTheValueAndTheHearts(){
		join("Admin op");
		Player steve = join("Steve");
		steve.setHealth(15);
		steve.setFoodLevel(9);
		// Hearts are half the life: 15.0 gives 7.5, and below the max of 20.0 gives 10.0.
		assertHas(server.type("as Admin lf see life Steve"), "[Admin] §7Steve§a's life§6: §715.0 §6| §ahis hearts§6: §77.5");
		assertHas(server.type("lf see maxlife Steve"), "§7Steve§a's max life§6: §720.0 §6| §ahis max hearts: §710.0");
		assertHas(server.type("lf see food Steve"), "§7Steve§a's food level§6: §79");
	}

	@Test
	void lfShowsTheCommandListAndRefusesOthers(){
		join("Admin op");
		Player steve = join("Steve");
		String list = "§cCorrect Commands:\n§f/lf set";
		assertHas(server.type("as Admin lf"), list);
		assertHas(server.type("as Admin lf jump"), list);
		assertHas(server.type("lf"), list);
		// Without the rights Steve gets the header and a refusal instead of the list, and the food
		// change is not applied.
		assertHas(server.type("as Steve lf set food Steve 1"), "[Steve] §6§lLifeManager§2, a plugin by §c§lExampleDev\n§cYou don't have permissions to see the list of LifeManager's commands!");
		assertEquals(20, steve.getFoodLevel());
	}

	@Test
	void lfRefusesValuesOutOfRange(){
		join("Admin op");
		Player steve = join("Steve");
		String overMax = "The §amax §7Steve§a's life§c is §720.0";
		assertHas(server.type("as Admin lf set life Steve 20.5"), overMax);
		assertHas(server.type("lf set life Steve 20.5"), overMax);
		steve.setHealth(15);
		// 15 + 6 = 21 is over the max of 20, so the add is refused and health stays 15.
		assertHas(server.type("as Admin lf add life Steve 6"), overMax);
		assertHas(server.type("lf add life Steve 6"), overMax);
		assertEquals(15.0, steve.getHealth());
		// Exactly the max is accepted, so the upper bound is inclusive.
		server.type("as Admin lf set life Steve 20");
		assertEquals(20.0, steve.getHealth());
		steve.setFoodLevel(15);
		assertHas(server.type("as Admin lf set food Steve 21"), "[Admin] §6The food level can be only a number from 0 to 20!");
		assertHas(server.type("lf set food Steve -1"), "§6The food level can be only a number from 0 to 20!");
		String current = "§7Steve§a's food level §cis §715";
		// 15 + 6 = 21 is refused with the current level; adding -1 is refused the same way, and
		// the level stays 15.
		assertHas(server.type("as Admin lf add food Steve 6"), current);
		assertHas(server.type("lf add food Steve -1"), current);
		assertEquals(15, steve.getFoodLevel());
	}

	@Test
	void lfWithTooFewArgumentsAnUnknownStatOrABadAmountShowsTheUsage(){
		join("Admin op");
		join("Steve");
		// Each case runs once as Admin and once from the console, the empty prefix.
		for(String sender : new String[]{"as Admin ", ""}){
			assertHas(server.type(sender + "lf set life Steve"), "§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
			assertHas(server.type(sender + "lf add speed Steve 1"), "§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
			// A food amount must be a whole number, so 5.5 gets the usage.
			assertHas(server.type(sender + "lf set food Steve 5.5"), "§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
			assertHas(server.type(sender + "lf add life Steve abc"), "§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
			assertHas(server.type(sender + "lf see life"), "§cCorrect Usage:\n/lf see <life/maxlife/food> <player>");
			// An unknown stat for see gets a usage line that still ends in <amount>.
			assertHas(server.type(sender + "lf see speed Steve"), "§cCorrect Usage:\n/lf see <life/maxlife/food> <player> <amount>");
		}
	}
}
