/*
 * Drives the Blocker listener through the host: console lines join players and run commands, and
 * fire hands one event to the registered handlers. Each test edits the live config in memory, then
 * checks what was printed and whether the event came back cancelled. ConsoleTest starts the
 * plug-in afresh in a temporary folder before each test, so config changes and joined players do
 * not carry over between tests.
 */
package Boss90;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.junit.jupiter.api.Test;

import Boss90.Utils.GLClassMain;
import standin.Main;
import standin.StandInPlayer;

class BlockerTest extends ConsoleTest {

	/**
	 * Returns everything the handlers printed while the host dispatched the event, so a test can
	 * compare the exact messages sent.
	 */
	static String fire(Event event) {
		return capture(() -> Main.host.callEvent(event));
	}

	/**
	 * Joins through the console, which runs the plug-in's join checks, then looks the player up;
	 * this gives null if a check kicked them.
	 */
	static Player join(String name, String ip) {
		run("join " + name + " " + ip);
		return Bukkit.getPlayer(name);
	}

	@Test
	void monitorWarnsHoldersOfThePermissionOnlyBelowTheThresholds() {
		run("join Steve 127.0.0.5", "op Steve", "join Alex 127.0.0.6");
		// Thresholds at Integer.MAX_VALUE make any measured free memory and TPS count as low, so
		// both warnings must appear.
		config().set("Optimization.freeMemory", Integer.MAX_VALUE);
		config().set("Optimization.freeTPS", Integer.MAX_VALUE);
		Runnable ticks = () -> {
			// Advances the host 6000 ticks so the repeating monitor task that Blocker scheduled
			// gets to run and report.
			for (int i = 0; i < 6000; i++) Main.host.tick();
		};
		String warned = capture(ticks);
		assertTrue(warned.contains("[Steve] [ManagerServer] The server is currently low on memory. Free memory: "));
		assertTrue(warned.contains("[Steve] [ManagerServer] The server is currently low on tps. TPS: "));
		// Alex is not op, so he lacks the permission, and the warnings reach only permission
		// holders.
		assertFalse(warned.contains("[Alex]"));
		// With zero thresholds no reading falls below them, so the same ticks print no warning.
		config().set("Optimization.freeMemory", 0);
		config().set("Optimization.freeTPS", 0);
		assertFalse(capture(ticks).contains("low on"));
	}

	@Test
	void chatBlocksAndCommandsAreBlockedUnlessThePlayerIsAllowed() {
		Player steve = join("Steve", "127.0.0.5"), alex = join("Alex", "127.0.0.6");
		// Alex is on all three allow lists, so only Steve is held to the blocked words, blocks and
		// commands.
		for (String list : List.of("Words", "Block", "CMD")) config().set("Allow" + list, List.of("Alex"));
		config().set("DisableWords", List.of("bad"));
		config().set("DisableBlock", List.of("TNT"));
		config().set("DisableCMD", List.of("/pl"));
		// The match ignores case: the listed word is bad and Steve wrote Bad.
		assertEquals("[Steve] [ManagerServer] This word is blocked.\n", run("Steve: Bad idea"));
		// The word is found anywhere in the message, not only at its start.
		assertEquals("[Steve] [ManagerServer] This word is blocked.\n", run("Steve: not bad"));
		// An allowed player's message reaches chat unchanged.
		assertTrue(run("Alex: bad idea").startsWith("<Alex> bad idea"));
		// Block has one method, so a lambda returning the material serves as the placed block.
		BlockPlaceEvent place = new BlockPlaceEvent(() -> Material.TNT, steve);
		assertEquals("[Steve] [ManagerServer] This block is blocked.\n", fire(place));
		assertTrue(place.isCancelled());
		// Neither a block off the list nor TNT placed by the allowed Alex prints anything or
		// cancels the event.
		for (BlockPlaceEvent free : List.of(new BlockPlaceEvent(() -> Material.STONE, steve), new BlockPlaceEvent(() -> Material.TNT, alex))) {
			assertEquals("", fire(free));
			assertFalse(free.isCancelled());
		}
		// The command check also ignores case and extra arguments: /PL now matches the listed /pl.
		assertEquals("[Steve] [ManagerServer] This command is blocked.\n", run("Steve: /PL now"));
		// Alex's command is let through to the host, which has no pl command.
		assertEquals("[Alex] Unknown command: pl\n", run("Alex: /pl"));
	}

	@Test
	void movementIsFrozenExceptForTheListedPlayers() {
		Player steve = join("Steve", "127.0.0.5");
		PlayerMoveEvent move = new PlayerMoveEvent(steve);
		// Move.enable is unset, so getBoolean reads false and the move stays allowed.
		fire(move);
		assertFalse(move.isCancelled());
		config().set("Move.enable", true);
		// DisableMove lists the players who may still move; Steve is not on it, so his move is
		// cancelled.
		config().set("DisableMove", List.of("Alex"));
		fire(move);
		assertTrue(move.isCancelled());
		PlayerMoveEvent allowed = new PlayerMoveEvent(join("Alex", "127.0.0.6"));
		fire(allowed);
		assertFalse(allowed.isCancelled());
	}

	@Test
	void togglesCancelTheirEventsOnlyWhenEnabled() {
		Player steve = join("Steve", "127.0.0.5");
		// Steve starts flying so the test can see the Fly handler turn flight off, not only cancel
		// the toggle.
		steve.setFlying(true);
		// Fifteen events covering the fourteen toggles set below; while every toggle is unset,
		// none is cancelled and nothing prints.
		List<Event> events = List.of(new TabCompleteEvent(), new EntityDamageEvent(), new EntityTameEvent(steve), new ExplosionPrimeEvent(),
				new BlockExplodeEvent(), new BlockFromToEvent(), new FoodLevelChangeEvent(), new LightningStrikeEvent(), new EntityCombustByEntityEvent(),
				new PlayerFishEvent(steve), new PlayerPortalEvent(steve), new PlayerToggleFlightEvent(steve), new PlayerArmorStandManipulateEvent(steve),
				new PotionSplashEvent(), new EntityToggleGlideEvent(steve));
		assertEquals("", capture(() -> events.forEach(Main.host::callEvent)));
		assertTrue(events.stream().noneMatch(Event::isCancelled) && steve.isFlying());
		// The keys must match the config exactly as spelled here.
		for (String toggle : List.of("Tab", "Damage", "Tame", "Explosion", "Spreading", "FoodChange", "Lighting", "DamageCombust", "Fish", "Portals", "Fly",
				"ArmorStand", "PotionSplash", "Elitry")) {
			config().set(toggle + ".enable", true);
		}
		// Exactly the six events built with Steve send him a notice; those built without a player
		// are cancelled silently.
		assertEquals("[Steve] [ManagerServer] Taming is disabled.\n[Steve] [ManagerServer] Fishing is disabled.\n[Steve] [ManagerServer] Portals are disabled.\n"
				+ "[Steve] [ManagerServer] Flying is disabled.\n[Steve] [ManagerServer] Armor stands are locked.\n[Steve] [ManagerServer] Elytra flight is disabled.\n",
				capture(() -> events.forEach(Main.host::callEvent)));
		// Cancelling the flight toggle also grounds Steve.
		assertTrue(events.stream().allMatch(Event::isCancelled) && !steve.isFlying());
	}

	@Test
	void saveworldIsAnnouncedForTheListedWorlds() {
		// A second world, other, exists so the test can show that a world off the list gets no
		// announcement.
		run("join Steve 127.0.0.5", "op Steve", "join Alex 127.0.0.6", "ms createworld other NORMAL");
		config().set("BroadcastSaveWorld.enable", true);
		config().set("World", List.of("world"));
		// The notice goes to the console and to Steve, who as op holds the permission, but not to
		// Alex; then the command confirms the save.
		assertEquals("[ManagerServer] The world has been saved.\n[Steve] [ManagerServer] The world has been saved.\n[ManagerServer] you succes save world, name: world\n",
				run("ms saveworld world"));
		assertFalse(run("ms saveworld other").contains("has been saved"));
	}

	@Test
	void joinAndQuitMessagesLastJoinAndAddressChecks() {
		run("op Steve");
		// Chat stores prefixes by player name, so the prefix can be set on a fresh player object
		// before Steve has joined.
		GLClassMain.getInstance().chat.setPlayerPrefix(new StandInPlayer("Steve", null, null), "&c[Owner]");
		String joined = run("join Steve 127.0.0.5");
		// No suffix is set, so the empty one leaves two spaces before joined.
		assertTrue(joined.contains("\n[Owner] Steve  joined the server.\n"));
		// Steve has no saved IP, so the join only warns instead of checking the address.
		assertTrue(joined.contains("[Steve] [ManagerServer] WARNING. You not security, please contact the administration to enable account protection."));
		// The join time is saved to config.yml right away: both fields read back from disk as
		// integers.
		assertEquals(List.of(true, true), List.of(disk().get("Steve.JoinHour") instanceof Integer, disk().get("Steve.JoinMinute") instanceof Integer));
		assertTrue(run("quit Steve").startsWith("[Owner] Steve  left the server.\n"));
		// With the saved IP equal to the joining address the check passes; quitting again frees
		// the name for the next join.
		config().set("Steve.IP", "127.0.0.5");
		assertTrue(run("join Steve 127.0.0.5", "quit Steve").contains("[Steve] [ManagerServer] Protection passed"));
		// A different saved address gets Steve kicked on join.
		config().set("Steve.IP", "10.0.0.1");
		assertTrue(run("join Steve 127.0.0.5").contains("[Steve] Kicked: Protection failed.\nYour IP does not match this account."));
		// A blocked address kicks any player joining from it, including Alex, who has no saved IP.
		config().set("DisableIP", List.of("127.0.0.9"));
		assertTrue(run("join Alex 127.0.0.9").contains("[Alex] Kicked: This IP is blocked.\nContact the administration."));
		// Every join above ended in a quit or a kick, so nobody is left online.
		assertTrue(Main.host.players.isEmpty());
	}

	@Test
	void creativePlayersCannotHurtOthers() {
		Player steve = join("Steve", "127.0.0.5");
		// With the toggle on, only a damager in creative mode is refused.
		config().set("DamageIsCreative.enable", true);
		EntityDamageByEntityEvent survival = new EntityDamageByEntityEvent(steve);
		fire(survival);
		assertFalse(survival.isCancelled());
		// A damager that is not a Player is let through.
		Entity zombie = new Entity() {
			public String getName() { return "Zombie"; }
			public void sendMessage(String message) {}
			public boolean hasPermission(String name) { return false; }
		};
		EntityDamageByEntityEvent mob = new EntityDamageByEntityEvent(zombie);
		fire(mob);
		assertFalse(mob.isCancelled());
		steve.setGameMode(GameMode.CREATIVE);
		EntityDamageByEntityEvent creative = new EntityDamageByEntityEvent(steve);
		assertEquals("[Steve] [ManagerServer] You cannot hit in creative mode.\n", fire(creative));
		assertTrue(creative.isCancelled());
	}
}
