// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
