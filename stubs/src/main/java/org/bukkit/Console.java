// Stand-in for the server: loads the plug-in jars in ./plugins and reads console lines to play it and its players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;

public class Console {
	static final String HELP = "Console lines: /command args (as the console), join NAME, op NAME, NAME /command args, NAME click SLOT, NAME move FROM TO, NAME hold SLOT, NAME show, tick N, recipes, stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.enable(jar);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && run(server, line.trim())) {
		}
		server.disable();
	}

	public static boolean run(Server server, String line) {
		String[] w = line.split(" +");
		try {
			if (w[0].equals("stop")) {
				return false;
			} else if (w[0].equals("join")) {
				System.out.println(server.join(w[1]).getName() + " joined the game");
			} else if (w[0].equals("op")) {
				server.ops.add(w[1].toLowerCase());
				System.out.println("Made " + w[1] + " a server operator");
			} else if (w[0].equals("tick")) {
				server.tick(Integer.parseInt(w[1]));
			} else if (w[0].startsWith("/")) {
				server.dispatch(server.getConsoleSender(), line.substring(1));
			} else if (w[0].equals("recipes")) {
				for (ShapedRecipe recipe : server.recipes) {
					System.out.println(recipe);
				}
			} else if (Bukkit.getPlayer(w[0]) == null) {
				System.out.println(line.isEmpty() ? HELP : "Unknown console line or player not online: " + line + "\n" + HELP);
			} else {
				player(server, Bukkit.getPlayer(w[0]), w, line);
			}
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace(System.out);
		} catch (Exception e) {
			System.out.println("Could not run \"" + line + "\": " + e);
		}
		return true;
	}

	private static void player(Server server, Player p, String[] w, String line) throws Exception {
		PlayerInventory inventory = p.getInventory();
		if (w[1].startsWith("/")) {
			p.performCommand(line.substring(line.indexOf('/') + 1));
		} else if (w[1].equals("click") && p.openInventory != null) {
			cancelled(server.callEvent(new InventoryClickEvent(p, p.openInventory, Integer.parseInt(w[2]), SlotType.CONTAINER)));
		} else if (w[1].equals("move")) {
			int from = Integer.parseInt(w[2]), to = Integer.parseInt(w[3]);
			SlotType type = from < 9 ? SlotType.QUICKBAR : from < 36 ? SlotType.CONTAINER : SlotType.ARMOR;
			if (!cancelled(server.callEvent(new InventoryClickEvent(p, inventory, from, type)))) {
				ItemStack taken = inventory.getItem(from);
				inventory.setItem(from, inventory.getItem(to));
				inventory.setItem(to, taken);
			}
		} else if (w[1].equals("hold")) {
			int slot = Integer.parseInt(w[2]);
			// Unlike the server's event, which carries the new slot and can be cancelled to keep
			// the old one, this stub event gets only the previous slot. The held slot changes
			// whatever the listeners do.
			server.callEvent(new PlayerItemHeldEvent(p, inventory.heldItemSlot));
			inventory.heldItemSlot = slot;
		} else if (w[1].equals("show")) {
			show(p.getName() + "'s inventory, holding slot " + inventory.heldItemSlot, inventory);
			if (p.openInventory != null) {
				show("Open on " + p.getName() + "'s screen: " + p.openInventory.getName(), p.openInventory);
			}
			System.out.println(p.getName() + "'s effects: " + p.effects.values());
		} else {
			System.out.println(w[1].equals("click") ? p.getName() + " has no inventory open" : "Unknown console line: " + line + "\n" + HELP);
		}
	}

	private static boolean cancelled(InventoryClickEvent e) {
		if (e.isCancelled()) {
			System.out.println("(the click was cancelled)");
		}
		return e.isCancelled();
	}

	private static void show(String head, Inventory inventory) {
		System.out.println(head);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}
}
