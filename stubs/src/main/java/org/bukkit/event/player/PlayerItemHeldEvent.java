// Stand-in for the server API: a player selects another hotbar slot; fired before the selection changes.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent {
	private final Player player;
	private final int previousSlot;

	public PlayerItemHeldEvent(Player player, int previousSlot) {
		this.player = player;
		this.previousSlot = previousSlot;
	}

	public Player getPlayer() {
		return player;
	}

	public int getPreviousSlot() {
		return previousSlot;
	}
}
