// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String name);
}
