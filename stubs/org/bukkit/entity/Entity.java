// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    String getName();
}
