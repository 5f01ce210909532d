/*
 * Drives the plug-in end to end through StandInServer by feeding it console lines and comparing
 * what it prints to standard output. Each test starts a server on a temporary plugins folder and
 * reads or rewrites SafeExplosions/config.yml there before sending "se reload". start must run
 * before run, because run uses the server that start builds. start returns only the enable output,
 * and run returns only the output of its own lines, since both reset the shared buffer first.
 */
package me.Belnorex.SafeExplosions;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class SafeExplosionsTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	private String start(String... permissionPlugins) throws Exception {
		out.reset();
		System.setOut(new PrintStream(out, true));
		server = new StandInServer(plugins.getRoot(), permissionPlugins);
		return out.toString();
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines)
			server.line(line);
		return out.toString();
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("SafeExplosions/config.yml");
	}

	@Test
	public void enablesWithDefaults() throws Exception {
		assertTrue(start().contains("[SafeExplosions v1.0] Enabled."));
		assertEquals("TNT: true\nCREEPERS: true\nFIREBALLS: true\nDisable_Damage: true\nDisable_Sound: false\n"
				+ "Allow_Explosions_Below: 0\nIgnored_Worlds: [lorem, ipsum]\n", Files.readString(config()));
	}

	@Test
	public void explosionsAtOrAboveTheHeightAreCancelled() throws Exception {
		start();
		// With the default Allow_Explosions_Below of 0, both Y 64 and Y 0 are at or above the
		// limit, so the explosion is cancelled and the plug-in prints a power 0.0 effect in its
		// place.
		assertEquals("Explosion effect in world at Y 64.0, power 0.0\nCancelled.\n", run("explode tnt world 64"));
		assertEquals("Explosion effect in world at Y 0.0, power 0.0\nCancelled.\n".repeat(2),
				run("explode creeper world 0", "explode fireball world 0"));
		// Each line goes off for a different reason: -3 is below the limit, "other" is none of
		// TNT, creeper or fireball, and lorem is in Ignored_Worlds.
		assertEquals("Explosion went off.\n".repeat(3), run("explode tnt world -3", "explode other world 64", "explode tnt lorem 64"));
	}

	@Test
	public void commands() throws Exception {
		start();
		assertTrue(run("se").contains("reload - Reload configurations"));
		assertTrue(run("safeexplosions config").contains("Restrict TNT: true"));
		assertTrue(run("se nonsense").contains("[SafeExplosions] Unknown command: nonsense"));
		// With TNT false, TNT is no longer restricted, so it goes off. With Disable_Sound true,
		// the cancelled creeper prints no effect line.
		Files.writeString(config(), "TNT: false\nDisable_Sound: true\n");
		assertTrue(run("se reload").matches("(?s).*New configurations:.*Restrict TNT: false.*"));
		assertEquals("Explosion went off.\nCancelled.\n", run("explode tnt world 64", "explode creeper world 64"));
	}

	@Test
	public void adminCheckUnderEachBackend() throws Exception {
		String[][] backends = { { "PermissionsEx" }, { "bPermissions" }, { "bPermissions", "PermissionsEx" } };
		// When both backends are installed, the expected choice is PermissionsEx, so it takes
		// precedence over bPermissions.
		String[] chosen = { "PermissionsEX", "bPermissions", "PermissionsEX" };
		for (int i = 0; i < backends.length; i++) {
			assertTrue(start(backends[i]).contains("Listening to " + chosen[i] + "."));
			// Once a permission backend is present, op status alone is refused, and the
			// safeexplosions.admin node is what grants access.
			assertTrue(run("player alice op", "as alice se config").contains("You do not have permissions"));
			assertTrue(run("player carol safeexplosions.admin", "as carol se config").contains("Restrict TNT"));
		}
		start();
		// Without a backend, op status decides access.
		assertTrue(run("player alice op", "as alice se config").contains("Restrict TNT"));
		assertTrue(run("player bob", "as bob se config").contains("You do not have permissions"));
	}

	@Test
	public void explosionDamageToPlayers() throws Exception {
		start();
		run("player bob");
		// Explosion damage to a player at Y 64 or Y 0 is cancelled for both explosion causes.
		// Damage below the limit, a non-explosion cause, and a non-player entity all let the
		// damage through.
		assertEquals("Cancelled.\n".repeat(2), run("damage bob 64 BLOCK_EXPLOSION", "damage bob 0 ENTITY_EXPLOSION"));
		assertEquals("Damage taken.\n".repeat(3), run("damage bob -1 BLOCK_EXPLOSION", "damage bob 64 FALL", "damage creeper 64 BLOCK_EXPLOSION"));
		Files.writeString(config(), "Disable_Damage: false\n");
		run("se reload");
		assertEquals("Damage taken.\n", run("damage bob 64 BLOCK_EXPLOSION"));
	}
}
