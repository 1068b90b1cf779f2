// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.entity;

public interface AnimalTamer {
    String getName();
}
