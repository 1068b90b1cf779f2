// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event;

public interface Listener {}
