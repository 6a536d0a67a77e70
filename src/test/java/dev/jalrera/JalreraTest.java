/*
 * Exercises the jalrera mod end to end through one shared HostExample, feeding it the same text
 * lines the host reads from standard input and checking the captured output, the live config and
 * the config file. The static block deletes the file before the host starts, so startup must write
 * the defaults, and keeps that first text for a later test. Before each test, reset clears the
 * state that outlives a test: the world's entities and time, PlayerMagnetToggle, the config file
 * and the open screen.
 */
package dev.jalrera;

import static org.junit.jupiter.api.Assertions.*;

import dev.jalrera.util.InventoryUtils;
import dev.jalrera.util.PlayerMagnetToggle;

import host.HostExample;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One host for the whole run, as in the game: the mod registers its events once per JVM. */
class JalreraTest {
	static final Path FILE = Path.of("config", "jalrera.json");
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	static final HostExample HOST;
	static final String FIRST_RUN;

	static {
		try {
			// This must run before the host loads the mod, so startup finds no file and writes the
			// defaults that FIRST_RUN then captures.
			Files.deleteIfExists(FILE);
			HOST = new HostExample(new PrintStream(OUT, true));
			FIRST_RUN = Files.readString(FILE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@BeforeEach
	void reset() throws IOException {
		HOST.world.entities.clear();
		HOST.world.time = 0;
		PlayerMagnetToggle.clearAll();
		Files.deleteIfExists(FILE);
		// The file was just deleted, so each test starts from the default config rather than
		// whatever the previous test changed or saved.
		JalreraMod.reloadConfig();
		class_310.method_1551().method_1507(null);
	}

	static String run(String... lines) {
		OUT.reset();
		for (String line : lines) HOST.run(line);
		return OUT.toString();
	}

	static class_1542 item(int n) {
		// Only item entities count, in the order they were dropped, so players added earlier do
		// not shift the index.
		return HOST.world.entities.stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList().get(n);
	}

	static double vx(int n) {
		return item(n).method_18798().field_1352;
	}

	static class_3222 player(int n) {
		return HOST.world.method_18456().get(n);
	}

	/** Every slot holds one of the item: room for that item only. */
	static void fill(class_1661 inv, String item) {
		// The same stack object goes into all 36 slots; a later assignment to one slot replaces
		// that slot only.
		Arrays.fill(inv.main, new class_1799(item, 1, 64));
	}

	@Test
	void startWritesDefaultsOnFirstRun() {
		assertTrue(FIRST_RUN.contains("\"radius\": 16.0") && FIRST_RUN.contains("\"enabled\": true"), FIRST_RUN);
		assertEquals(16.0, JalreraMod.getConfig().radius);
	}

	@Test
	void magnetPullsWithFalloffWithinRadiusOnly() {
		run("player Steve 0 64 0", "drop stone 64 8 64 0", "drop dirt 1 17 64 0", "tick");
		// 0.6 is the default baseAcceleration, and 0.5 matches the stone's 8 blocks out of the
		// 16-block radius, so the expected pull is -0.6 × 0.5^1.5 ≈ -0.212, toward the player at
		// lower x; the dirt 17 blocks away is past the radius and keeps 0.
		assertEquals(-0.6 * Math.pow(0.5, 1.5), vx(0), 1e-9);
		assertEquals(0, vx(1));
	}

	@Test
	void reloadReadsTheFileAndKeepsDefaultsForMissingKeys() throws IOException {
		Files.writeString(FILE, "{\"radius\": 5}");
		assertTrue(run("/jalrera reload").contains("[Jalrera] Config reloaded."));
		assertEquals(5, JalreraMod.getConfig().radius);
		assertEquals(1.2, JalreraMod.getConfig().maxSpeed);
	}

	@Test
	void toggleNeedsLevelTwoThenStopsTheMagnetAndSaves() throws IOException {
		String out = run("player Steve 0 64 0", "player Op 50 64 0 2", "drop stone 1 4 64 0", "Steve /jalrera toggle");
		// A source below level 2 does not see the toggle node, so the dispatcher reports the
		// command as unknown rather than refused.
		assertTrue(out.contains("[to Steve] Error: Unknown or incomplete command"), out);
		assertTrue(JalreraMod.getConfig().enabled);
		assertTrue(run("Op /jalrera toggle").contains("[to Op] [Jalrera] Global magnet is now §cdisabled"));
		assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
		run("tick");
		assertEquals(0, vx(0));
	}

	@Test
	void togglePlayerTellsBothAndLeavesItemsToAnotherPlayer() {
		run("player Steve 0 64 0", "player Alex 10 64 0", "drop stone 1 4 64 0");
		String out = run("/jalrera toggleplayer Steve");
		assertTrue(out.contains("[Jalrera] Item magnet for §eSteve§r is now §cdisabled"), out);
		assertTrue(out.contains("[to Steve] [Jalrera] Your item magnet is now §cdisabled"), out);
		run("tick");
		// With Steve's magnet off, the stone at x=4 goes to Alex at x=10 and so moves toward
		// higher x.
		assertTrue(vx(0) > 0);
		assertTrue(run("/jalrera toggleplayer Bob").contains("Error: No player was found"));
	}

	@Test
	void configScreenSavesWhatWasTypedAndToggled() throws IOException {
		String out = run("menu", "type 3 20", "type 14 4", "click 1", "click 15");
		assertTrue(out.contains("1 toggle Magnet Enabled: OFF"), out);
		assertEquals(20, JalreraMod.getConfig().radius);
		assertEquals(4, JalreraMod.getConfig().processIntervalTicks);
		assertFalse(JalreraMod.getConfig().enabled);
		assertTrue(Files.readString(FILE).contains("\"radius\": 20.0"));
		assertFalse(out.contains("jalrera."), out);
	}

	@Test
	void configScreenKeepsBadTextResetsUnsavedReloadsAndReturns() throws IOException {
		run("menu", "type 3 20", "type 5 fast", "click 15", "click 16");
		// Widget 15 saved 20 to the file, then widget 16 set the live radius back to 16 without
		// saving, so memory and file now differ.
		assertEquals(16, JalreraMod.getConfig().radius);
		assertTrue(Files.readString(FILE).contains("\"radius\": 20.0"));
		String out = run("type 3 30", "click 17");
		// Widget 17 brings back the file's 20.0, replacing the 30 just typed; the earlier text
		// "fast" never reached baseAcceleration, which is still 0.6.
		assertTrue(out.contains("3 field [20.0]"), out);
		assertEquals(20, JalreraMod.getConfig().radius);
		assertEquals(0.6, JalreraMod.getConfig().baseAcceleration);
		assertTrue(run("click 18").startsWith("Screen: Mods"));
	}

	@Test
	void canFullyInsertScansAllSlotsAndSumsPartialStacks() {
		class_1661 inv = new class_1661();
		class_1799 stone = new class_1799("stone", 48, 64);
		assertTrue(InventoryUtils.canFullyInsert(inv, stone));
		fill(inv, "dirt");
		assertFalse(InventoryUtils.canFullyInsert(inv, stone));
		inv.main[30] = class_1799.EMPTY;
		assertTrue(InventoryUtils.canFullyInsert(inv, stone));
		inv.main[30] = new class_1799("stone", 40, 64);
		inv.main[2] = new class_1799("stone", 40, 64);
		assertTrue(InventoryUtils.canFullyInsert(inv, stone));
		// Slots 2 and 30 each hold 40 of 64 stone, leaving 24 free in each: 48 fits exactly across
		// both, 49 does not.
		assertFalse(InventoryUtils.canFullyInsert(inv, new class_1799("stone", 49, 64)));
	}

	@Test
	void speedIsCappedAtMaxSpeed() {
		run("player Steve 0 64 0", "drop stone 1 2 64 0");
		item(0).method_18799(new class_243(-5, 0, 0));
		run("tick");
		// The tick first moves the item 5 blocks to x=-3, and the velocity then comes out at
		// exactly the default maxSpeed of 1.2, still pointing toward lower x.
		assertEquals(-1.2, vx(0), 1e-9);
	}

	@Test
	void pickupDelayAndIntervalSkipItemsAndTicks() {
		run("player Steve 0 64 0", "drop stone 1 4 64 0 2", "tick");
		// The item's own tick lowers the delay from 2 to 1 before the tick event runs, so the item
		// is still skipped; the next tick brings the delay to 0 and the pull starts.
		assertEquals(0, vx(0));
		run("tick");
		assertTrue(vx(0) < 0);
		JalreraMod.getConfig().processIntervalTicks = 4;
		run("drop dirt 1 4 64 0", "tick");
		// This tick brings the world time to 3 and the next one to 4; with an interval of 4, only
		// the second moves the dirt.
		assertEquals(0, vx(1));
		run("tick");
		assertTrue(vx(1) < 0);
	}

	@Test
	void fullInventoriesAreSkippedAndItemsWithNoTargetHalted() {
		run("player Steve 0 64 0", "player Alex 10 64 0", "drop stone 1 4 64 0");
		fill(player(0).method_31548(), "dirt");
		run("tick");
		assertTrue(vx(0) > 0);
		fill(player(1).method_31548(), "dirt");
		item(0).method_18799(new class_243(1, 0, 0));
		run("tick");
		// Its +1 velocity carried the item to x=5 before the event ran, so an exact 0 means its
		// velocity was cleared, not just left unpulled.
		assertEquals(0, vx(0));
		JalreraMod.getConfig().pullFullInventories = true;
		run("tick");
		assertTrue(vx(0) < 0);
	}

	@Test
	void unreadableConfigFallsBackToDefaults() throws IOException {
		for (String bad : new String[] {"", "{\"radius\": \"abc\"}", "{not json"}) {
			Files.writeString(FILE, bad);
			run("/jalrera reload");
			assertEquals(16.0, JalreraMod.getConfig().radius, bad);
			// The unreadable file is left exactly as written, not overwritten with defaults.
			assertEquals(bad, Files.readString(FILE));
		}
	}
}
