// Stand-in for the server API: a plug-in's main class, loaded from its plugin.yml and given a data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Loads a plug-in from its jar: load sets static fields that the new instance's final fields copy
 * during construction, which gives it a data folder, config defaults and command names.
 */
public class JavaPlugin {
	private static File loadingFolder;
	private static URL loadingDefaults;
	private static Set<String> loadingCommands;
	private final File dataFolder = loadingFolder;
	private final URL defaults = loadingDefaults;
	public final Set<String> commands = loadingCommands;
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File source, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = FileConfiguration.read(loader.findResource("plugin.yml"));
		loadingFolder = new File(pluginsFolder, (String) description.get("name"));
		loadingFolder.mkdirs();
		loadingDefaults = loader.findResource("config.yml");
		Object commands = description.get("commands");
		loadingCommands = commands instanceof Map ? ((Map<String, ?>) commands).keySet() : new HashSet<>();
		return (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			// A read failure throws here, whereas Bukkit logs the error and goes on with an empty
			// config.
			config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace(System.out);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
