/*
 * Sets up the mod at startup: it reads the config from the loader's config directory, logs every
 * value, and registers MagnetLogic.tickWorld to run at the end of each world tick along with the
 * mod's commands. The config lives in one static field that other code reaches through getConfig.
 * saveConfig writes that instance back, and reloadConfig swaps in a freshly loaded one. Both use
 * CONFIG_DIR, so they depend on onInitialize having run first.
 */
package dev.jalrera;

import dev.jalrera.command.JalreraCommands;
import dev.jalrera.config.JalreraConfig;
import dev.jalrera.logic.MagnetLogic;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JalreraMod implements ModInitializer {
	public static final String MOD_ID = "jalrera";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Volatile so that an instance swapped in by reloadConfig is visible to other threads on their
	 * next getConfig call; a caller that keeps an older reference keeps the older object.
	 */
	private static volatile JalreraConfig CONFIG;
	private static Path CONFIG_DIR;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing {} v{}", MOD_ID, getVersion());

		// Stored here so saveConfig and reloadConfig can reach the same directory later; before
		// this line runs it is null.
		CONFIG_DIR = FabricLoader.getInstance().getConfigDir();
		CONFIG = JalreraConfig.load(CONFIG_DIR);

		LOGGER.info("Loaded config: enabled={}, radius={}, baseAcceleration={}, exponent={}, maxSpeed={}, pullFullInventories={}, respectPickupDelay={}, processIntervalTicks={}",
				CONFIG.enabled, CONFIG.radius, CONFIG.baseAcceleration, CONFIG.exponent, CONFIG.maxSpeed,
				CONFIG.pullFullInventories, CONFIG.respectPickupDelay, CONFIG.processIntervalTicks);

		// Register the per-tick magnet logic
		ServerTickEvents.END_WORLD_TICK.register(MagnetLogic::tickWorld);

		// Register commands
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> JalreraCommands.register(dispatcher));
	}

	private String getVersion() {
		try {
			// The manifest has no Implementation-Version when the mod runs from classes.
			String version = JalreraMod.class.getPackage().getImplementationVersion();
			// Either path yields "dev", so the startup log line always gets a version string.
			return version != null ? version : "dev";
		} catch (Exception e) {
			return "dev";
		}
	}

	public static JalreraConfig getConfig() {
		return CONFIG;
	}

	public static void saveConfig() {
		JalreraConfig.save(CONFIG_DIR, CONFIG);
	}

	public static void reloadConfig() {
		CONFIG = JalreraConfig.load(CONFIG_DIR);
	}
}
