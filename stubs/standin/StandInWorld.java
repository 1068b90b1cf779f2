// Stand-in host: a world with its settings and spawn; it has no terrain, so no chunks are loaded.
package standin;

import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.event.world.WorldSaveEvent;

public class StandInWorld implements World {
    private final String name;
    private final WorldType type;
    /**
     * The seed and id are new on every run, while a server keeps a world's seed and id across
     * restarts.
     */
    private final long seed = new Random().nextLong();
    private final UUID uid = UUID.randomUUID();
    private boolean pvp = true;
    private boolean autoSave = true;
    private Location spawn = new Location(this, 0.5, 64, 0.5);

    public StandInWorld(String name, WorldType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }

    /** Saving fires WorldSaveEvent, as a server does. */
    public void save() { ((Host) Bukkit.getServer()).callEvent(new WorldSaveEvent(this)); }

    public void setPVP(boolean pvp) { this.pvp = pvp; }

    public boolean getPVP() { return pvp; }

    public void setAutoSave(boolean value) { autoSave = value; }

    public boolean isAutoSave() { return autoSave; }

    public Chunk[] getLoadedChunks() { return new Chunk[0]; }

    public WorldType getWorldType() { return type; }

    public long getSeed() { return seed; }

    public UUID getUID() { return uid; }

    public Location getSpawnLocation() { return spawn; }

    public boolean setSpawnLocation(Location location) {
        spawn = new Location(this, location.getX(), location.getY(), location.getZ());
        return true;
    }
}
