// Stand-in for the server API: whoever sends a command; this one is the console, which prints what it is told.
package org.bukkit.command;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
