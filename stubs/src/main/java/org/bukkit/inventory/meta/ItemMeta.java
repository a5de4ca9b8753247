// Stand-in for the server API: an item's display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String name;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * ignoreLevelRestriction is ignored and any level is stored; Bukkit refuses a level outside
	 * the enchantment's range unless the flag is true.
	 */
	public boolean addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchant, level) == null;
	}

	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.name = name;
		copy.lore = lore;
		copy.enchants.putAll(enchants);
		return copy;
	}

	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(name, ((ItemMeta) o).name) && Objects.equals(lore, ((ItemMeta) o).lore) && enchants.equals(((ItemMeta) o).enchants);
	}

	public int hashCode() {
		return Objects.hash(name, lore, enchants);
	}

	public String toString() {
		return "name=" + name + " lore=" + lore + " enchants=" + enchants;
	}
}
