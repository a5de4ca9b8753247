// Stand-in for the server API: a player clicks a slot of an inventory; a cancelled click moves nothing.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player who;
	private final Inventory inventory;
	private final int slot;
	private final InventoryType.SlotType slotType;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory inventory, int slot, InventoryType.SlotType slotType) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
		this.slotType = slotType;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getClickedInventory() {
		return inventory;
	}

	/**
	 * The server gives null for an OUTSIDE click, but this stub reads the slot whatever its type.
	 */
	public ItemStack getCurrentItem() {
		return inventory == null ? null : inventory.getItem(slot);
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
