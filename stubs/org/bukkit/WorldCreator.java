// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

public class WorldCreator {
    final String name;
    WorldType type = WorldType.NORMAL;

    public WorldCreator(String name) { this.name = name; }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }
}
