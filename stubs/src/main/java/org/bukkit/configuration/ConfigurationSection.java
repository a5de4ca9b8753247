// Stand-in for the server API: a section of YAML values by dotted path, falling back to the plug-in's defaults.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> values;
	protected final Map<String, Object> defaults;

	public ConfigurationSection(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(values, path), fallback = find(defaults, path);
		if (!(value instanceof Map || fallback instanceof Map)) {
			return null;
		}
		return new ConfigurationSection(value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>(),
				fallback instanceof Map ? (Map<String, Object>) fallback : new LinkedHashMap<>());
	}

	/**
	 * deep is ignored, so only this level's keys come back, taken from the defaults only when
	 * there are no values; in Bukkit, deep true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return (values.isEmpty() ? defaults : values).keySet();
	}
}
