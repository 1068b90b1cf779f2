// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
