package Boss90;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import Boss90.Utils.GLClassMain;
import standin.Main;

/** Starts the plug-in as the console does, in a fresh data folder, and captures what is printed. */
abstract class ConsoleTest {
	@TempDir
	File plugins;

	@BeforeEach
	void start() throws Exception {
		Main.start(plugins);
	}

	static String capture(Runnable action) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Runs console lines, as typed. */
	static String run(String... lines) {
		return capture(() -> {
			for (String line : lines) Main.line(line);
		});
	}

	static FileConfiguration config() {
		return GLClassMain.getInstance().getConfig();
	}

	/** config.yml as it stands on disk. */
	FileConfiguration disk() {
		FileConfiguration file = new FileConfiguration();
		file.load(new File(plugins, "ManagerServer/config.yml"));
		return file;
	}
}
