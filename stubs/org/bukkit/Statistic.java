// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

public enum Statistic { PLAY_ONE_MINUTE }
