// Stand-in for the server API: a player's slots, 0-8 hotbar, 9-35 the rest, 36 boots, 37 leggings, 38 chestplate, 39 helmet.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	public int heldItemSlot;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 40, "Inventory");
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public ItemStack getItemInHand() {
		return getItem(heldItemSlot);
	}

	public ItemStack getItemInMainHand() {
		return getItem(heldItemSlot);
	}
}
