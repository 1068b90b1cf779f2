package Boss90;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SubmandTest extends ConsoleTest {

	@Test
	void helpPagesAndTheLinksToThem() {
		assertTrue(run("ms help 1").contains("/ManagerServer createworld [Name] [FLAT/NORMAL] - create world."));
		assertTrue(run("ms help 2").contains("/ManagerServer clearWhiteList - clear add players is whitelist"));
		assertTrue(run("join Steve 127.0.0.5", "op Steve", "Steve: /ms").contains("[Steve] [1]   (/ms help 1)  [2] (/ms help 2)"));
	}
}
