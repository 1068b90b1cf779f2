/*
 * Checks that /admins counts and lists only the online permission holders (the op Steve, not
 * Alex), wrapping each name in its Vault prefix and suffix, with the & codes gone from the output.
 */
package Boss90;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import Boss90.Utils.GLClassMain;

class AdminsTest extends ConsoleTest {

	@Test
	void listsTheOnlineHoldersOfThePermissionWithPrefixAndSuffix() {
		run("join Steve 127.0.0.5", "join Alex 127.0.0.6", "op Steve");
		GLClassMain.getInstance().chat.setPlayerPrefix(Bukkit.getPlayer("Steve"), "&c[Owner]");
		GLClassMain.getInstance().chat.setPlayerSuffix(Bukkit.getPlayer("Steve"), "&7*");
		assertEquals("Admins online (1):\n[Owner] Steve *\n", run("admins"));
	}
}
