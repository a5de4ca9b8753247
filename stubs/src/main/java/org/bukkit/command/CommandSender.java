// Stand-in for the server API: whoever sends a command; this one is the console, which prints what it is told and may do anything.
package org.bukkit.command;

public class CommandSender {
	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
