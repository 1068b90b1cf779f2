// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.command;

public abstract class Command {}
