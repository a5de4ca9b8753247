/*
 * Drives the plug-in built into target/classes through the stub server, with a fresh server and
 * temporary plugins folder for each test, and checks the exact chat, console and item text that it
 * prints. start writes an optional config.yml and then enables the plug-in. run feeds console
 * lines through Console.run. capture swaps System.out for a UTF-8 buffer around either, so each
 * assertion reads only what that call printed. op joins a player and makes them an operator, and
 * the stub Player grants permissions to operators only.
 */
package me.elmevia.customarmor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Plays the plug-in at the stand-in server's console, loaded from its plugin.yml. */
public class CustomarmorTest {
	/**
	 * The chat prefix that the default config produces, with its colour codes already translated;
	 * messages sent to a player appear after '[Name] '.
	 */
	private static final String PREFIX = "§8[§bCustomArmor§8] ";
	/**
	 * Entry 3 of the default config as a player receives it, in the stub ItemStack's toString
	 * form: material and amount, then name, lore and enchantments.
	 */
	private static final String SWORD = "DIAMOND_SWORD x1 name=§cBlade of Might lore=[§7Strikes harder while held] enchants={DAMAGE_ALL=3, DURABILITY=2}";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Kept so that capture can put the real console stream back.
	 */
	private final PrintStream stdout = System.out;
	private Server server;
	private File config;

	/**
	 * Each call builds a new Server, and the constructor also makes it the one that Bukkit's
	 * static methods answer for. A null yaml leaves config.yml to the plug-in; otherwise the text
	 * is written as the user's file before enabling. Returns what enabling printed.
	 */
	private String start(String yaml) throws Exception {
		server = new Server(new File(folder.getRoot(), "plugins"));
		config = new File(server.pluginsFolder, "Customarmor/config.yml");
		if (yaml != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yaml.getBytes(UTF_8));
		}
		return capture(() -> server.enable(new File("target/classes")));
	}

	private String run(String... lines) throws Exception {
		// allMatch stops at the first line for which Console.run returns false, and only a 'stop'
		// line does that; the text printed by all the lines comes back as one string.
		return capture(() -> Arrays.stream(lines).allMatch(line -> Console.run(server, line)));
	}

	private String capture(Callable<?> action) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Decoding as UTF-8 keeps the '§' colour marks intact. The finally block restores
		// System.out even when the action throws, and that exception then reaches the test.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			action.call();
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private Player op(String name) throws Exception {
		// join does nothing to a player who is already online, so op can also be used on someone
		// who has joined.
		run("join " + name, "op " + name);
		return Bukkit.getPlayer(name);
	}

	@Test
	public void enableWritesTheMissingDefaultsAndSaysSo() throws Exception {
		// Only a prefix is given. The assertions below check that the written file keeps it, gains
		// the other defaults, and that its '&e' reaches chat as '§e'.
		String out = start("config:\n  defaults:\n    prefix: '&e[Armory]'\n");
		assertTrue(out.contains("§b---= The Custom Armors Plugin is being enabled! =---\n§a---= The Custom Armors Plugin has been Enabled! =---"));
		String written = new String(Files.readAllBytes(config.toPath()), UTF_8);
		assertTrue(written.contains("prefix: '&e[Armory]'") && written.contains("no-perm:") && written.contains("Blade of Might"));
		op("Steve");
		assertTrue(run("Steve /cagive").startsWith("[Steve] §e[Armory] \n"));
	}

	@Test
	public void recipesReachEveryCraftableEntryAfterOneThatIsNot() throws Exception {
		start(null);
		// With defaults only, the helmet of entry 1 has no recipe, yet both of the later craftable
		// entries are still listed.
		assertEquals("IRON_CHESTPLATE x1 name=§fPadded Chestplate lore=[§7Iron lined with leather] enchants={PROTECTION_PROJECTILE=3}"
				+ " rows=[I I, ILI, III] ingredients={I=IRON_INGOT, L=LEATHER}\n"
				+ SWORD + " rows=[ D ,  D ,  S ] ingredients={D=DIAMOND, S=STICK}\n", run("recipes"));
	}

	@Test
	public void wornAndHeldItemsGiveTheirEffectsEverySixtyTicks() throws Exception {
		start(null);
		Player p = op("Steve");
		// Gives the helmet (entry 1) into hotbar slot 0 and moves it into helmet slot 39. The
		// sword (entry 3) then goes into slot 0, which is empty again and is the held slot.
		run("Steve /cagive Steve 1", "Steve move 0 39", "Steve /cagive Steve 3", "tick 1");
		assertEquals("[NIGHT_VISION amplifier 0 for 200000 ticks, INCREASE_DAMAGE amplifier 1 for 200000 ticks, SPEED amplifier 0 for 200000 ticks]", p.effects.values().toString());
		p.effects.clear();
		// Worked timing: the task first ran at tick 1, so its next run is due at 1 + 60 = 61. The
		// next 59 ticks reach 60 and apply nothing; one more tick reaches 61.
		run("tick 59");
		assertTrue(p.effects.isEmpty());
		run("tick 1");
		assertEquals(3, p.effects.size());
	}

	@Test
	public void selectingAnotherHotbarSlotRemovesTheEffectsOfTheItemLeft() throws Exception {
		start(null);
		Player p = op("Steve");
		run("Steve /cagive Steve 3", "tick 1");
		assertEquals(2, p.effects.size());
		// hold fires PlayerItemHeldEvent with previous slot 0 before it switches slots, and that
		// event is where the sword's effects must be removed.
		run("Steve hold 1");
		assertTrue(p.effects.isEmpty());
	}

	@Test
	public void clickingACustomItemInAnArmourOrHotbarSlotRemovesItsEffects() throws Exception {
		start(null);
		Player p = op("Steve");
		// Moving 39 to 9 is a click on the ARMOR slot that holds the helmet, so only NIGHT_VISION
		// is dropped. Moving 0 to 10 then clicks the QUICKBAR slot of the held sword.
		run("Steve /cagive Steve 1", "Steve move 0 39", "Steve /cagive Steve 3", "tick 1", "Steve move 39 9");
		assertEquals("[INCREASE_DAMAGE, SPEED]", p.effects.keySet().toString());
		run("Steve move 0 10");
		assertTrue(p.effects.isEmpty());
	}

	@Test
	public void careloadReadsTheFileAgainAndReplacesTheRecipes() throws Exception {
		start(null);
		op("Steve");
		// Renames the chestplate in the written file before reloading.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), UTF_8).replace("Padded", "Heavy").getBytes(UTF_8));
		assertEquals("[Steve] " + PREFIX + "§aSuccessfully reloaded and saved the configuration file!\n", run("Steve /careload"));
		assertEquals(PREFIX + "§aSuccessfully reloaded and saved the configuration file!\n", run("/careload"));
		String recipes = run("recipes");
		// After two reloads there are still exactly two recipes, so a reload does not keep the old
		// recipes alongside the new ones.
		assertTrue(recipes.startsWith("IRON_CHESTPLATE x1 name=§fHeavy Chestplate") && recipes.split("\n").length == 2);
	}

	@Test
	public void adminCommandsRefuseAPlayerWithoutThePermission() throws Exception {
		start(null);
		run("join Steve");
		String refusal = "[Steve] " + PREFIX + "§cYou do not have permission to do that!\n";
		// Steve has joined but is not an operator. Each refusal is followed by '/careload' or
		// '/cagive', the line the stub server prints when onCommand returns false.
		assertEquals(refusal + "[Steve] /careload\n" + refusal + "[Steve] /cagive\n" + refusal + "[Steve] /cagive\n", run("Steve /careload", "Steve /cagive list", "Steve /cagive Steve 1"));
		assertNull(Bukkit.getPlayer("Steve").openInventory);
		assertNull(Bukkit.getPlayer("Steve").getInventory().getItem(0));
	}

	@Test
	public void cagiveAloneShowsTheHelp() throws Exception {
		start(null);
		run("join Steve");
		// Steve is not an operator, yet the bare command shows the help. No usage line follows it,
		// so the command returned true.
		assertEquals("[Steve] " + PREFIX + "\n[Steve] §7/careload - Reloads the config.yml\n[Steve] §7/cagive list - Opens a gui of all the custom items\n"
				+ "[Steve] §7/cagive [player] [CustomItem#] - Gives the specified player the custom item\n", run("Steve /cagive"));
	}

	@Test
	public void cagiveListShowsADisplayCopyOfEachEntry() throws Exception {
		start(null);
		Player p = op("Steve");
		run("Steve /cagive list");
		// The list is a 54-slot inventory of numbered copies, each with its effects and a give
		// command for the viewer added to the lore; entry 2 has no effects and shows None.
		assertEquals(PREFIX + " Page 1", p.openInventory.getName());
		assertEquals(54, p.openInventory.getSize());
		assertEquals("DIAMOND_HELMET x1 name=1. §bHelmet of Sight lore=[§7See in the dark, , §f§o§nEffects:, §bNIGHT_VISION, , /cagive Steve 1] enchants={PROTECTION_ENVIRONMENTAL=2}",
				String.valueOf(p.openInventory.getItem(0)));
		assertTrue(String.valueOf(p.openInventory.getItem(1)).contains("Effects:, None, , /cagive Steve 2]"));
	}

	@Test
	public void clicksInTheListAreCancelledAndGiveTheItemClicked() throws Exception {
		start(null);
		Player p = op("Steve");
		run("Steve /cagive list");
		Inventory list = p.openInventory;
		// Slot 2 holds entry 3, the sword. The click is cancelled but still gives the plain item,
		// which equals SWORD without the list's number and extra lore.
		assertTrue(run("Steve click 2").endsWith("You have received §cBlade of Might!\n(the click was cancelled)\n"));
		assertEquals(SWORD, String.valueOf(p.getInventory().getItem(0)));
		// A click on an empty slot of the list is still cancelled but gives nothing.
		assertEquals("(the click was cancelled)\n", run("Steve click 20"));
		// A click in the player's own inventory while the list is open is not cancelled, so slots
		// 5 and 0 swap.
		assertEquals("", run("Steve move 5 0"));
		assertEquals(SWORD, String.valueOf(p.getInventory().getItem(5)));
		// Wearing the display copy of entry 1 from the list gives no effect after a tick, so those
		// copies do not count as the custom item.
		p.getInventory().setItem(39, list.getItem(0));
		run("Steve hold 1", "tick 1");
		assertTrue(p.effects.isEmpty());
	}

	@Test
	public void cagiveGivesAnOnlinePlayerTheItemOrSaysTheyAreNotOnline() throws Exception {
		start(null);
		op("Steve");
		run("join Alex");
		// The lower-case 'alex' still finds Alex because player lookup ignores case, and the
		// giver's message repeats the name as it was typed.
		assertEquals("[Steve] " + PREFIX + "§7Player alex has been given §cBlade of Might\n[Alex] " + PREFIX + "§7You have received §cBlade of Might!\n", run("Steve /cagive alex 3"));
		assertEquals(SWORD, String.valueOf(Bukkit.getPlayer("Alex").getInventory().getItem(0)));
		// An offline name is refused, and the false result adds the usage line.
		assertEquals("[Steve] " + PREFIX + "§cPlayer Bob is not online!\n[Steve] /cagive\n", run("Steve /cagive Bob 1"));
		// The console can give items too, and its output has no '[Name] ' tag.
		assertTrue(run("/cagive Alex 1").startsWith(PREFIX + "§7Player Alex has been given §bHelmet of Sight\n"));
	}

	@Test
	public void wrongArgumentsAreRefused() throws Exception {
		start(null);
		op("Steve");
		String refusal = "[Steve] " + PREFIX + "§cPlease use valid arguments!\n";
		// Three arguments to /cagive are refused, and so is any argument to /careload.
		assertEquals(refusal + "[Steve] /cagive\n" + refusal + "[Steve] /careload\n", run("Steve /cagive a b c", "Steve /careload x"));
	}

	@Test
	public void anEntryWithoutEnchantsIsSkipped() throws Exception {
		// Entry 7 has Meta without Enchants but is otherwise complete and craftable.
		start("config:\n  custom-armor:\n    7:\n      Item: GOLD_BOOTS\n      Amount: 1\n      Meta: {Name: Plain, Lore: Plain}\n      Effects: {SPEED: 1}\n"
				+ "      Craftable: true\n      Recipe: {Row1: 'G G', Row2: 'G G', Row3: '   ', Ingredients: {G: GOLD_INGOT}}\n");
		Player p = op("Steve");
		assertFalse(run("recipes").contains("GOLD_BOOTS"));
		// Only the usage line is printed: the list opens without a message, and giving entry 7
		// fails without one.
		assertEquals("[Steve] /cagive\n", run("Steve /cagive list", "Steve /cagive Steve 7"));
		assertNull(p.openInventory.getItem(3));
		assertNull(p.getInventory().getItem(0));
	}

	@Test
	public void disableSaysSo() throws Exception {
		start(null);
		// disable calls onDisable on each enabled plug-in, and these two lines must be all that it
		// prints.
		assertEquals("§b---= The Custom Armors Plugin is being disabled! =---\n§c---= The Custom Armors Plugin has been Disabled! =---\n", capture(() -> {
			server.disable();
			return null;
		}));
	}
}
