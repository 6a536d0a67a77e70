package dev.jalrera.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Gson fills fields by name, so keys missing from the JSON keep the defaults set here.
 */
public class JalreraConfig {
	public double radius = 16.0D;
	public double baseAcceleration = 0.60D; // peak acceleration in blocks/tick^2, reached next to the player
	public double exponent = 1.5D; // shape of the acceleration falloff over distance
	public double maxSpeed = 1.2D; // hard cap on item speed
	public boolean pullFullInventories = false; // if false, items only pull if they can fully insert
	public boolean respectPickupDelay = true; // skip items with cooldown
	public int processIntervalTicks = 1; // interval to process magnets for performance
	public boolean debugLogging = false; // enables detailed magnet logging
	public boolean enabled = true; // global magnet on/off (can be toggled)

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Writes a default file on first run; any read error falls back to defaults without saving.
	 */
	public static JalreraConfig load(Path configDir) {
		try {
			if (!Files.exists(configDir)) Files.createDirectories(configDir);
			Path path = configDir.resolve("jalrera.json");
			if (Files.exists(path)) {
				try (Reader r = Files.newBufferedReader(path)) {
					JalreraConfig cfg = GSON.fromJson(r, JalreraConfig.class);
					// Gson returns null for an empty file, which would otherwise leave the mod
					// without a config.
					return cfg == null ? defaults() : cfg;
				}
			}
			JalreraConfig cfg = defaults();
			save(configDir, cfg);
			return cfg;
		}
		// Gson's exceptions are unchecked: a syntax error, or "abc" for a number, is a read error too.
		catch (IOException | RuntimeException ignored) {
			return defaults();
		}
	}

	/**
	 * Write failures are swallowed, so a save can fail without any message to the caller.
	 */
	public static void save(Path configDir, JalreraConfig cfg) {
		try {
			if (!Files.exists(configDir)) Files.createDirectories(configDir);
			Path path = configDir.resolve("jalrera.json");
			try (Writer w = Files.newBufferedWriter(path)) {
				GSON.toJson(cfg, w);
			}
		}
		catch (IOException ignored) {}
	}

	public static JalreraConfig defaults() {
		return new JalreraConfig();
	}
}
