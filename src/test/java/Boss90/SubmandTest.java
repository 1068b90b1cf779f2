/*
 * Runs the ManagerServer subcommands, under the short label ms, from the console or from a joined
 * player. It checks their printed replies, the worlds and players they change on the host, and the
 * lists they write to config.yml.
 */
package Boss90;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.junit.jupiter.api.Test;

import standin.Main;

class SubmandTest extends ConsoleTest {

	@Test
	void helpPagesAndTheLinksToThem() {
		assertTrue(run("ms help 1").contains("/ManagerServer createworld [Name] [FLAT/NORMAL] - create world."));
		assertTrue(run("ms help 2").contains("/ManagerServer clearWhiteList - clear add players is whitelist"));
		// Clickable page links print as their text followed by the command they run in
		// parentheses, so the player sees both pages linked.
		assertTrue(run("join Steve 127.0.0.5", "op Steve", "Steve: /ms").contains("[Steve] [1]   (/ms help 1)  [2] (/ms help 2)"));
		// The console gets the same links under a heading.
		assertEquals("You select page:\n[1]   (/ms help 1)  [2] (/ms help 2)\n", run("ms"));
	}

	@Test
	void sendersWithoutThePermissionGetError() {
		// The join announcement is stripped, leaving one Error reply for each of the two commands
		// Alex lacks permission for.
		assertEquals("[Alex] Error\n[Alex] Error\n", run("join Alex 127.0.0.6", "Alex: /ms help 1", "Alex: /admins").replaceAll(".*joined.*\n", ""));
	}

	@Test
	void worldsAreCreatedListedChangedAndDeleted() {
		// The world type comes from the second argument; setPVP and AutoSaveWorld take true or
		// false.
		run("ms createworld flat FLAT", "ms createworld normal NORMAL", "ms setPVP flat false", "ms AutoSaveWorld flat false");
		World flat = Bukkit.getWorld("flat");
		assertEquals(WorldType.FLAT, flat.getWorldType());
		assertEquals(WorldType.NORMAL, Bukkit.getWorld("normal").getWorldType());
		assertFalse(flat.getPVP() || flat.isAutoSave());
		// Saving an unknown world name only reports that it is not loaded.
		assertEquals("[ManagerServer] This world not loaded.\n", run("ms saveworld nowhere"));
		String worlds = run("ms Worlds");
		// One line per world: the default world plus flat and normal.
		assertEquals(3, worlds.lines().count());
		assertTrue(worlds.startsWith("world: ") && worlds.contains("\nflat: Loaded Chunks:0 Type: FLAT") && worlds.contains("PVP: false AutoSave: false"));
		// No player is in normal, so it can be unloaded and deleted.
		run("ms setPVP flat true", "ms deleteworld normal");
		assertTrue(flat.getPVP());
		assertNull(Bukkit.getWorld("normal"));
	}

	@Test
	void playersTeleportToASpawnAndSetOne() {
		run("join Steve 127.0.0.5", "op Steve", "ms createworld nether NORMAL");
		// A spawn off the block grid shows how tp picks the destination.
		Bukkit.getWorld("nether").setSpawnLocation(new Location(null, 10.7, 70, -3.2));
		assertTrue(run("Steve: /ms tp nether").contains("you teleport is world: nether"));
		Location at = Bukkit.getPlayer("Steve").getLocation();
		// The player lands at the spawn's block coordinates: 10.7 floors to 10, -3.2 floors to -4,
		// and 70 stays.
		assertEquals(List.of("nether", 10.0, 70.0, -4.0), List.of(at.getWorld().getName(), at.getX(), at.getY(), at.getZ()));
		// Steve now stands in nether at x 10, so setspawn copies that position to world's spawn.
		run("Steve: /ms setspawn world");
		// tp needs a player to move, so the console is refused.
		assertEquals("[ManagerServer] This command only for players.\n", run("ms tp nether"));
		assertEquals(10.0, Bukkit.getWorld("world").getSpawnLocation().getX());
	}

	@Test
	void sinfoReportsTheServerWithOneSampler() throws Exception {
		run("join Steve 127.0.0.5", "op Steve", "whitelist Alex", "ms sinfo");
		// The host is ticked for 3.5 seconds of wall-clock time, 50 ms apart, before the second
		// sinfo reads the TPS.
		for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; Thread.sleep(50)) {
			Main.host.tick();
		}
		String info = run("ms sinfo");
		// Online shows 1 of the fixed limit of 20, and this plug-in is the only one loaded.
		assertTrue(info.contains("OP players: [Steve]\n") && info.contains("WhiteList players: [Alex]\n") && info.contains("Online: 1/20\n") && info.contains("Plugins: [ManagerServer], total: [1]"));
		double tps = Double.parseDouble(info.replaceAll("(?s).*TPS: ([0-9.]+).*", "$1"));
		assertTrue(tps > 0, info);
		// Blocker holds tasks 1 and 2; the first sinfo started the sampler, task 3, and the second none.
		assertTrue(Main.host.isQueued(3));
		assertFalse(Main.host.isQueued(4));
	}

	@Test
	void pinfoShowsAnOnlinePlayerWithItsLastJoin() {
		run("join Steve 127.0.0.5");
		capture(() -> {
			// 72000 ticks of play, which at 20 ticks a second is 3600 seconds, shown as 60 Minute
			// (1 Hour).
			for (int i = 0; i < 72000; i++) Main.host.tick();
		});
		String info = run("ms pinfo Steve");
		assertTrue(info.contains("TotalTime: 60 Minute (1 Hour)."), info);
		assertTrue(info.contains("IP: 127.0.0.5\nOP: false\nHP: 20.0/20.0\nGameMode: SURVIVAL\nLocation:  World: world, X: 0.5 Y: 64.0 0.5\n"), info);
		// LastJoin echoes the hour and minute that the join stored in config.
		assertTrue(info.contains("LastJoin: " + config().getInt("Steve.JoinHour") + " Hour " + config().getInt("Steve.JoinMinute") + " Minute."));
		assertTrue(run("ms pinfo Nobody").contains("This player not online."));
	}

	@Test
	void reloadReadsTheFileAgainWithoutDoublingTheListener() throws Exception {
		run("join Steve 127.0.0.5");
		File file = new File(plugins, "ManagerServer/config.yml");
		// The file is changed on disk behind the running plug-in, so only a reload can pick up
		// /pl.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("DisableCMD: []", "DisableCMD: [/pl]"));
		assertTrue(run("ms reload").contains("Plugin succesfly reload."));
		// Counting the block messages checks that the handler ran once; a listener registered
		// again by reload would reply twice.
		assertEquals(1, run("Steve: /pl").split("This command is blocked.").length - 1);
	}

	@Test
	void disablePluginStopsEveryPlugin() {
		run("ms disablePlugin");
		// This plug-in is the only one loaded, so index 0 is this plug-in.
		assertFalse(Bukkit.getPluginManager().getPlugins()[0].isEnabled());
		// Once the plug-in is disabled, the console no longer knows its command.
		assertEquals("Unknown command: ms\n", run("ms help 1"));
	}

	@Test
	void addAndRemoveCommandAndBlockAreWrittenToDisk() {
		run("ms addCMD /pl", "ms addBlock TNT");
		// Each add saves config.yml at once, so reading the file shows it.
		assertEquals(List.of("/pl"), disk().getStringList("DisableCMD"));
		assertEquals(List.of("TNT"), disk().getStringList("DisableBlock"));
		run("ms removeCMD /pl", "ms removeBlock TNT");
		assertEquals(List.of(), disk().getStringList("DisableCMD"));
		assertEquals(List.of(), disk().getStringList("DisableBlock"));
	}

	@Test
	void addNickKicksAndBansTheNameUntilRemoved() {
		run("join Steve 127.0.0.5");
		// addNick kicks a matching online player as well as listing the name.
		assertTrue(run("ms addNick Steve").contains("[Steve] Kicked: This nickname is blocked.\nContact the administration."));
		assertNull(Bukkit.getPlayer("Steve"));
		assertEquals(List.of("Steve"), disk().getStringList("DisableNickName"));
		// The listed name is refused at login, before the player joins.
		assertTrue(run("join Steve 127.0.0.5").contains("Steve could not log in: This nickname is blocked.\nContact the administration."));
		run("ms removeNick Steve", "join Steve 127.0.0.5");
		assertNotNull(Bukkit.getPlayer("Steve"));
	}

	@Test
	void addIPKicksEveryPlayerOfThatAddressUntilRemoved() {
		// addIP takes a player name and needs that player online to learn the address.
		assertTrue(run("ms addIP Steve").contains("Player is not online"));
		run("join Steve 127.0.0.5", "join Alex 127.0.0.5", "join Bob 127.0.0.6", "ms addIP Alex");
		assertEquals(List.of("Bob"), List.copyOf(Main.host.players.keySet()));
		assertEquals(List.of("127.0.0.5"), disk().getStringList("DisableIP"));
		// removeIP takes the address itself, not a player name.
		run("ms removeIP 127.0.0.5");
		assertEquals(List.of(), disk().getStringList("DisableIP"));
	}

	@Test
	void clearOPAndClearWhiteListEmptyTheLists() {
		// Bob is only whitelisted and never online; the clear commands still empty both lists.
		run("op Steve", "op Alex", "whitelist Bob", "ms clearOP", "ms clearWhiteList");
		assertTrue(Main.host.ops.isEmpty() && Main.host.whitelist.isEmpty());
	}
}
