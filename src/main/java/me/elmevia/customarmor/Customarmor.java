/*
 * Builds custom items from each entry under config.custom-armor, registers their shaped recipes,
 * and keeps potion effects on players who wear or hold one. Every part rebuilds each configured
 * item from the live config and recognises player items with isSimilar, which compares type and
 * meta (name, lore, enchantments) but not stack size. A repeating task grants effects every 60
 * ticks, and the click and hotbar-switch listeners remove them. /cagive lists or gives items, and
 * /careload rebuilds the recipes. The GUI that /cagive list opens is recognised by its title
 * containing prefix, and clicking an item in it runs the give command written in its lore.
 */
package me.elmevia.customarmor;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Customarmor extends JavaPlugin implements Listener {	
	/**
	 * Computed once, when the plugin object is constructed, from the config loaded at that moment;
	 * /careload does not recompute it. onInventoryClick also uses it to recognise the /cagive list
	 * GUI by title.
	 */
	private String prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config.defaults.prefix")) + " ";
	/**
	 * Built from prefix in the same way, so it also keeps the text from construction time.
	 */
	private String noperm = prefix + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config.defaults.no-perm"));
	File cfile;
	FileConfiguration config;
	
	/**
	 * Config defaults are merged and saved before the listener, recipes and repeating task are set
	 * up, since all of them read config.custom-armor.
	 */
	public void onEnable() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "---= The Custom Armors Plugin is being enabled! =---");
		config = this.getConfig();
		// copyDefaults plus saveConfig writes the bundled default values into the data folder's
		// config.yml when they are absent.
		this.config.options().copyDefaults(true);
		this.saveConfig();
		cfile = new File(this.getDataFolder(), "config.yml");
		// Registers the @EventHandler methods of this class for hotbar switches and inventory
		// clicks.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		registerCraft();
		checkOver();
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "---= The Custom Armors Plugin has been Enabled! =---");
	}
	
	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "---= The Custom Armors Plugin is being disabled! =---");
		this.reloadConfig();
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "---= The Custom Armors Plugin has been Disabled! =---");
	}
	
	/**
	 * Builds each configured item and, for entries marked Craftable, adds a shaped recipe that
	 * produces it; /careload calls it again after resetting the server's recipes.
	 */
	public void registerCraft() {
		// Each key under config.custom-armor is an item id, for example "1" or "2".
		for(String custom : this.getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
        	// Amount becomes the stack size of the crafted result; isSimilar ignores it, so
        	// matching works for any stack size.
        	ItemStack newItem = new ItemStack(Material.matchMaterial(this.getConfig().getString("config.custom-armor." + custom + ".Item")), this.getConfig().getInt("config.custom-armor." + custom + ".Amount"));
        	ItemMeta newItemMeta = newItem.getItemMeta();
        	newItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config.custom-armor." + custom + ".Meta.Name")));
        	// The lore is exactly one line; a player item only matches if its lore is this same
        	// single line.
        	ArrayList lore = new ArrayList();
        	lore.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config.custom-armor." + custom + ".Meta.Lore")));
        	newItemMeta.setLore(lore);
        	if(this.getConfig().contains("config.custom-armor." + custom + ".Enchants")) {
            	for(String enchant : this.getConfig().getConfigurationSection("config.custom-armor." + custom + ".Enchants").getKeys(false)) {
            		// The true flag allows levels above the vanilla maximum, so an entry such as
            		// PROTECTION_ENVIRONMENTAL: 10 is applied as level 10.
            		newItemMeta.addEnchant(Enchantment.getByName(enchant), this.getConfig().getInt("config.custom-armor." + custom + ".Enchants." + enchant), true);
            	}
        	} else {
        		// An entry with no Enchants section is skipped here and in every other builder
        		// below, so it gets no recipe and is never matched, listed or given.
        		continue;
        	}
        	newItem.setItemMeta(newItemMeta);
            if(this.getConfig().getBoolean("config.custom-armor." + custom + ".Craftable")) {
               	// The recipe result carries the full meta, so a crafted item is similar to the
               	// item the effect checks rebuild.
               	ShapedRecipe recipe = new ShapedRecipe(newItem); 
               	String r1 = this.getConfig().getString("config.custom-armor." + custom + ".Recipe.Row1");
               	String r2 = this.getConfig().getString("config.custom-armor." + custom + ".Recipe.Row2");
               	String r3 = this.getConfig().getString("config.custom-armor." + custom + ".Recipe.Row3");
               	// Each row string is one line of the 3x3 grid; its characters refer to the
               	// ingredient keys read next.
               	recipe.shape(r1, r2, r3);
               	for(String ingredient : this.getConfig().getConfigurationSection("config.custom-armor." + custom + ".Recipe.Ingredients").getKeys(false)) {
               		// Only the first character of each key is used, so a key "D" mapped to DIAMOND
               		// binds 'D' in the rows to diamonds.
               		recipe.setIngredient(ingredient.charAt(0), Material.matchMaterial(this.getConfig().getString("config.custom-armor." + custom + ".Recipe.Ingredients." + ingredient)));
               	}
            	Bukkit.getServer().addRecipe(recipe);
            } else {
        		continue;
        	}
        }	
	}
	
	public void checkOver() {
    	// Runs on the main thread, starting at once and repeating every 60 ticks (three seconds at
    	// the normal 20 ticks per second).
    	this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
    		public void run() {
    			for(Player p : Bukkit.getServer().getOnlinePlayers()) {
    				ItemStack helm = p.getInventory().getHelmet();
    				ItemStack chest = p.getInventory().getChestplate();
    				ItemStack legs = p.getInventory().getLeggings();
    				ItemStack boots = p.getInventory().getBoots();
    				ItemStack weapon;
    				// Servers whose version string contains 1.7 or 1.8 read the single hand slot;
    				// all others read the main hand.
    				if(Bukkit.getServer().getVersion().contains("1.7") || Bukkit.getServer().getVersion().contains("1.8")) {
    					weapon = p.getInventory().getItemInHand();
    				} else {
    					weapon = p.getInventory().getItemInMainHand();
    				}
    				// Items are rebuilt from config for every player on every run, so edits picked
    				// up by /careload take effect without a restart.
    				for(String custom : getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
    		        	ItemStack newItem = new ItemStack(Material.matchMaterial(getConfig().getString("config.custom-armor." + custom + ".Item")), getConfig().getInt("config.custom-armor." + custom + ".Amount"));
    		        	ItemMeta newItemMeta = newItem.getItemMeta();
    		        	newItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Name")));
    		        	ArrayList lore = new ArrayList();
    		        	lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Lore")));
    		        	newItemMeta.setLore(lore);
    		        	if(getConfig().contains("config.custom-armor." + custom + ".Enchants")) {
    		            	for(String enchant : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Enchants").getKeys(false)) {
    		            		newItemMeta.addEnchant(Enchantment.getByName(enchant), getConfig().getInt("config.custom-armor." + custom + ".Enchants." + enchant), true);
    		            	}
    		        	} else {
    		        		continue;
    		        	}
    		        	newItem.setItemMeta(newItemMeta);
    		        	// Effects maps a potion effect type name to a level; an entry without it
    		        	// grants nothing.
    		        	if(getConfig().contains("config.custom-armor." + custom + ".Effects")) {
        		    		for(String potEff : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Effects").getKeys(false)) {
        		    			// The slots are checked one by one, so an item matching in several
        		    			// slots adds the same effect again, which changes nothing visible.
        		    			if(helm != null) {
            		    			if(p.getInventory().getHelmet().isSimilar(newItem)) {
            		    				// The amplifier is the configured level minus one, so
            		    				// SPEED: 2 gives amplifier 1 (Speed II). The 200000-tick
            		    				// duration, about 2.8 hours, keeps the effect going
            		    				// between runs until a listener removes it.
            		    				p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(potEff), 200000, getConfig().getInt("config.custom-armor." + custom + ".Effects." + potEff) - 1));
            		    			}
        		    			}
        		    			if(chest != null) {
            		    			if(p.getInventory().getChestplate().isSimilar(newItem)) {
            		    				p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(potEff), 200000, getConfig().getInt("config.custom-armor." + custom + ".Effects." + potEff) - 1));
            		    			}
        		    			}
        		    			if(legs != null) {
            		    			if(p.getInventory().getLeggings().isSimilar(newItem)) {
            		    				p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(potEff), 200000, getConfig().getInt("config.custom-armor." + custom + ".Effects." + potEff) - 1));
            		    			}
        		    			}
        		    			if(boots != null) {
            		    			if(p.getInventory().getBoots().isSimilar(newItem)) {
            		    				p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(potEff), 200000, getConfig().getInt("config.custom-armor." + custom + ".Effects." + potEff) - 1));
            		    			}
        		    			}
        		    			if(weapon != null) {
            		    			if(weapon.isSimilar(newItem)) {
            		    				p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(potEff), 200000, getConfig().getInt("config.custom-armor." + custom + ".Effects." + potEff) - 1));
            		    			}
        		    			}
        		    		}
    		        	} else {
    		        		continue;
    		        	}
    				}
    			}
    		}
    	}, 0L, 60L);
	}
	
	/**
	 * When the player switches hotbar slots, it removes the effects of the item they are switching
	 * away from.
	 */
	@EventHandler
	public void onHoldCustomWeapon(PlayerItemHeldEvent e) {
		if(e.getPlayer() != null) {
			for(String custom : getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
	        	ItemStack newItem = new ItemStack(Material.matchMaterial(getConfig().getString("config.custom-armor." + custom + ".Item")), getConfig().getInt("config.custom-armor." + custom + ".Amount"));
	        	ItemMeta newItemMeta = newItem.getItemMeta();
	        	newItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Name")));
	        	ArrayList lore = new ArrayList();
	        	lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Lore")));
	        	newItemMeta.setLore(lore);
	        	if(getConfig().contains("config.custom-armor." + custom + ".Enchants")) {
	            	for(String enchant : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Enchants").getKeys(false)) {
	            		newItemMeta.addEnchant(Enchantment.getByName(enchant), getConfig().getInt("config.custom-armor." + custom + ".Enchants." + enchant), true);
	            	}
	        	} else {
	        		continue;
	        	}
	        	newItem.setItemMeta(newItemMeta);
	        	Player p = e.getPlayer();
	        	// getPreviousSlot is the slot being left, so the item checked is the one no longer
	        	// held.
	        	if(p.getInventory().getItem(e.getPreviousSlot()) != null) {
	        		if(p.getInventory().getItem(e.getPreviousSlot()).isSimilar(newItem)) {
                    	if(getConfig().contains("config.custom-armor." + custom + ".Effects")) {
                    		for(String potEff : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Effects").getKeys(false)) {
                    			// Effects are removed by type, so one also granted by worn armor
                    			// disappears until the next checkOver run restores it within 60
                    			// ticks.
                    			p.removePotionEffect(PotionEffectType.getByName(potEff));
                    		}
                    	} else {
                    		// A matching entry without Effects ends the whole handler, so later
                    		// entries are not checked.
                    		return;
                    	}
	                }
	        	}
			}
		}
	}
	
	/**
	 * Strips an item's effects when its stack is clicked in an armor or hotbar slot of the
	 * player's own inventory; the click itself is not changed.
	 */
	@EventHandler
	public void takeOffArmor(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// A null clicked inventory means the click was outside any inventory window.
		if(e.getClickedInventory() == null) {
			return;
		} 
		if(e.getWhoClicked() instanceof Player) {
        	for(String custom : getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
	        	ItemStack newItem = new ItemStack(Material.matchMaterial(getConfig().getString("config.custom-armor." + custom + ".Item")), getConfig().getInt("config.custom-armor." + custom + ".Amount"));
	        	ItemMeta newItemMeta = newItem.getItemMeta();
	        	newItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Name")));
	        	ArrayList lore = new ArrayList();
	        	lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + custom + ".Meta.Lore")));
	        	newItemMeta.setLore(lore);
	        	if(getConfig().contains("config.custom-armor." + custom + ".Enchants")) {
	            	for(String enchant : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Enchants").getKeys(false)) {
	            		newItemMeta.addEnchant(Enchantment.getByName(enchant), getConfig().getInt("config.custom-armor." + custom + ".Enchants." + enchant), true);
	            	}
	        	} else {
	        		continue;
	        	}
	        	newItem.setItemMeta(newItemMeta);
        		// An empty clicked slot cannot match any entry, so the handler stops.
        		if(e.getCurrentItem() == null) {
        			return;
        		}
        		if(e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
        			if(e.getCurrentItem().isSimilar(newItem)) {
        				if(e.getCurrentItem() != null) {
        					// Removal happens on any click on the item, even if it stays in place;
        					// checkOver adds the effect back on its next run if the item is still
        					// worn or held.
        					if(e.getSlotType().equals(SlotType.ARMOR)) {
	        					if(getConfig().contains("config.custom-armor." + custom + ".Effects")) {
	        	    				for(String potEff : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Effects").getKeys(false)) {
	        	    					p.removePotionEffect(PotionEffectType.getByName(potEff));
	        	    				}
	        					} else {
	        						return;
	        					}
        					} if(e.getSlotType().equals(SlotType.QUICKBAR)) {
        						if(getConfig().contains("config.custom-armor." + custom + ".Effects")) {
        	    					for(String potEff : getConfig().getConfigurationSection("config.custom-armor." + custom + ".Effects").getKeys(false)) {
        	    						p.removePotionEffect(PotionEffectType.getByName(potEff));
        	    					}	        					
        						} else {
        							return;
        						}
        					}
            			} 
        			}
        		}
        	}
		}
	}
	
	/**
	 * Makes the /cagive list GUI read-only and turns a click on one of its items into the give
	 * command stored in that item's lore.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Clicks outside the window are left to the server, which lets items be dropped as usual.
		if(e.getSlotType().equals(SlotType.OUTSIDE)) {
			return;
		}
		if(e.getClickedInventory() == null) {
			return;
		}
		// Clicks on empty slots of the GUI are cancelled straight away.
		if(e.getCurrentItem() == null && e.getClickedInventory().getName().contains(prefix)) {
			e.setCancelled(true);
			return;
		}
		if(e.getClickedInventory().getName().contains(prefix)) {
			if(!e.getSlotType().equals(SlotType.OUTSIDE)) {
				if(e.getCurrentItem() == null) {
					e.setCancelled(true);
					return;
				} else if(!e.getCurrentItem().hasItemMeta()) {
					e.setCancelled(true);
					return;
				}
				// The lore holds the configured line, the effect summary and the give command
				// built by onCommand.
				ArrayList<String> itemLore = (ArrayList<String>) e.getCurrentItem().getItemMeta().getLore();
				// Only the first lore line holding a give command is run
				for(String s : itemLore) {
					if(s.contains("/cagive")) {
						// Every slash in the line is removed, so "/cagive Steve 1" becomes "cagive
						// Steve 1", the form performCommand expects.
						s = s.replaceAll("/", "");
						// The command runs as the clicker, so the permission check in onCommand
						// applies to them again.
						p.performCommand(s);
						break;
					}
				}
				
			}
			// Any click in the GUI is cancelled, including those that ran a command, so items
			// cannot be taken out.
			e.setCancelled(true);
		}
	}
	
	/**
	 * Dispatches on the argument count first and then on the command name. Returning false makes
	 * the server also show the command's usage text.
	 */
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if(args.length == 0) {
			if(cmd.getName().equalsIgnoreCase("careload")) {
				if(!p.hasPermission("customarmor.admin")) {
					p.sendMessage(noperm);
					return false;
				}
				// The config is reloaded first, the server's recipes are reset next and
				// registerCraft then re-adds the custom ones from the new config. Resetting first
				// keeps recipes from the old config from staying registered.
				reloadConfig();
				getServer().resetRecipes();
				registerCraft();
				p.sendMessage(prefix + ChatColor.GREEN + "Successfully reloaded and saved the configuration file!");
			} else if(cmd.getName().equalsIgnoreCase("cagive")) {
				p.sendMessage(prefix);
				p.sendMessage(ChatColor.GRAY + "/careload - Reloads the config.yml");
				p.sendMessage(ChatColor.GRAY + "/cagive list - Opens a gui of all the custom items");
				p.sendMessage(ChatColor.GRAY + "/cagive [player] [CustomItem#] - Gives the specified player the custom item");
			}
			return true;
		} else if(args.length == 1) {
			if(cmd.getName().equalsIgnoreCase("cagive")) {
				if(!p.hasPermission("customarmor.admin")) {
					p.sendMessage(noperm);
					return false;
				}
				if(args[0].equalsIgnoreCase("list") && p instanceof Player) {
					// Six rows of nine gives 54 slots. The title contains prefix, which is how
					// onInventoryClick recognises this window.
					Inventory inventory = Bukkit.createInventory(null, 54, prefix + " Page 1");
					((Player) p).openInventory(inventory);
					for(String entry : this.getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
						// matchMaterial, as everywhere else, also accepts spellings such as
						// "diamond_helmet".
						ItemStack ca = new ItemStack(Material.matchMaterial(this.getConfig().getString("config.custom-armor." + entry + ".Item")), this.getConfig().getInt("config.custom-armor." + entry + ".Amount"));
						ItemMeta caMeta = ca.getItemMeta();
						// The id before the name, such as "2. ", keeps GUI copies from matching
						// the real item, so they grant no effects.
						caMeta.setDisplayName(entry + ". " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + entry + ".Meta.Name")));
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + entry + ".Meta.Lore")));
						if(getConfig().contains("config.custom-armor." + entry + ".Enchants")) {
							for(String enchant : getConfig().getConfigurationSection("config.custom-armor." + entry + ".Enchants").getKeys(false)) {
								caMeta.addEnchant(Enchantment.getByName(enchant), getConfig().getInt("config.custom-armor." + entry + ".Enchants." + enchant), true);
							}
						} else {
							continue;
						}
						// After a blank line, the lore lists each effect name, or "None", then
						// another blank line before the command line.
						lore.add("");
						lore.add(ChatColor.WHITE + "" + ChatColor.ITALIC + "" + ChatColor.UNDERLINE + "Effects:");
						if(getConfig().contains("config.custom-armor." + entry + ".Effects")) {
							for(String effects : getConfig().getConfigurationSection("config.custom-armor." + entry + ".Effects").getKeys(false)) {
								lore.add(ChatColor.AQUA + effects);
							}
						} else {
							lore.add("None");
						}
						lore.add("");
						// The id is written as the key, so a key such as "03" is given as "03".
						lore.add("/cagive " + p.getName() + " " + entry);
						caMeta.setLore(lore);
						ca.setItemMeta(caMeta);
						// addItem fills the first free slot; entries beyond the 54th do not fit
						// and are not shown.
						inventory.addItem(ca);
					}
					return true;
				}
			} else {
				p.sendMessage(prefix + ChatColor.RED + "Please use valid arguments!");
				return false;
			}
		} else if(args.length == 2) {
			if(cmd.getName().equalsIgnoreCase("cagive")) {
				if(!p.hasPermission("customarmor.admin")) {
					p.sendMessage(noperm);
					return false;
				}
				// The target must resolve to a player who is online; otherwise the sender is told
				// the player is not online.
				if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
					for(String entry : this.getConfig().getConfigurationSection("config.custom-armor").getKeys(false)) {
						ItemStack ca = new ItemStack(Material.matchMaterial(this.getConfig().getString("config.custom-armor." + entry + ".Item")), this.getConfig().getInt("config.custom-armor." + entry + ".Amount"));
						ItemMeta caMeta = ca.getItemMeta();
						// The item is built the same way as in registerCraft, so a given item
						// matches for effects just like a crafted one.
						caMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + entry + ".Meta.Name")));
						if(getConfig().contains("config.custom-armor." + entry + ".Enchants")) {
							for(String enchant : getConfig().getConfigurationSection("config.custom-armor." + entry + ".Enchants").getKeys(false)) {
								caMeta.addEnchant(Enchantment.getByName(enchant), getConfig().getInt("config.custom-armor." + entry + ".Enchants." + enchant), true);
							}
						} else {
							continue;
						}
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.custom-armor." + entry + ".Meta.Lore")));
						caMeta.setLore(lore);
						ca.setItemMeta(caMeta);
						// The id is compared with each key, ignoring case; the first match is
						// given and ends the command.
						if(args[1].equalsIgnoreCase(entry)) {
							Bukkit.getPlayer(args[0]).getInventory().addItem(ca);
							p.sendMessage(prefix + ChatColor.GRAY + "Player " + args[0] + " has been given " + ca.getItemMeta().getDisplayName());
							Bukkit.getPlayer(args[0]).sendMessage(prefix + ChatColor.GRAY + "You have received " + ca.getItemMeta().getDisplayName() + "!");
							return true;
						}
					}
				} else {
					p.sendMessage(prefix + ChatColor.RED + "Player " + args[0] + " is not online!");
					return false;
				}
			} else {
				p.sendMessage(prefix + ChatColor.RED + "Please use valid arguments!");
				return false;
			}
		} else {
			p.sendMessage(prefix + ChatColor.RED + "Please use valid arguments!");
			return false;
		}
		// Reached when /cagive gets one argument that is not "list" or comes from a non-player, or
		// when no entry matches the id given.
		return false;
	}
}
