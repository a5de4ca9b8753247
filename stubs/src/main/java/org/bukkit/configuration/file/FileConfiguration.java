// Stand-in for the server API: a config.yml read and written with SnakeYAML; its options are folded in.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	public FileConfiguration(File file, URL defaults) throws IOException {
		super(read(file.exists() ? file.toURI().toURL() : null), read(defaults));
	}

	public static Map<String, Object> read(URL url) throws IOException {
		if (url == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = url.openStream()) {
			return strings(new Yaml().load(in));
		}
	}

	private static Map<String, Object> strings(Object yaml) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (yaml instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) yaml).entrySet()) {
				map.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? strings(e.getValue()) : e.getValue());
			}
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object have = into.get(e.getKey());
			if (have == null) {
				into.put(e.getKey(), e.getValue() instanceof Map ? strings(e.getValue()) : e.getValue());
			} else if (have instanceof Map && e.getValue() instanceof Map) {
				merge((Map<String, Object>) have, (Map<String, Object>) e.getValue());
			}
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			merge(values, defaults);
		}
		return this;
	}

	/**
	 * No parent folders are created first, whereas Bukkit's FileConfiguration.save creates them.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}
}
