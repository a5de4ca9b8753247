// Stand-in for the server API: the server, its plug-in manager, scheduler and console sender in one.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final File pluginsFolder;
	public final Map<String, JavaPlugin> commands = new HashMap<>();
	public final List<JavaPlugin> plugins = new ArrayList<>();
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	public final Set<String> ops = new HashSet<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender();
	private long now;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public JavaPlugin enable(File source) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(source, pluginsFolder);
		for (String command : plugin.commands) {
			commands.put(command.toLowerCase(), plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public Player join(String name) {
		Player p = players.get(name.toLowerCase());
		if (p == null) {
			players.put(name.toLowerCase(), p = new Player(name));
		}
		return p;
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + words[0].toLowerCase());
				return false;
			}
			return true;
		} catch (Throwable t) {
			t.printStackTrace(System.out);
			return false;
		}
	}

	/**
	 * Handlers run in registration order for every event that their first parameter accepts;
	 * Bukkit orders them by priority instead.
	 */
	public <T> T callEvent(T event) throws Exception {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(h[0], event);
			}
		}
		return event;
	}

	public void tick(int count) {
		for (int t = 0; t < count; t++) {
			now++;
			for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
				if (task.getValue()[0] <= now) {
					task.getValue()[0] = now + task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	public Server getScheduler() {
		return this;
	}

	/**
	 * The id is the number of distinct task objects, so scheduling the same Runnable again
	 * replaces it and repeats an id; Bukkit gives every task a new id.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
		return tasks.size();
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/**
	 * This only clears the list, whereas Bukkit's resetRecipes restores the default recipes.
	 */
	public void resetRecipes() {
		recipes.clear();
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public String getVersion() {
		return "stand-in (MC: 1.12.2)";
	}
}
