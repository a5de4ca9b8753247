// Stand-in for the server API: the kinds of inventory and of their slots.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER, CHEST;

	public enum SlotType {
		ARMOR, CONTAINER, QUICKBAR, OUTSIDE
	}
}
