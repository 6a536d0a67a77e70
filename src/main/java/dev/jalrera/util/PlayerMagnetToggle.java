/*
 * Stores only opt-outs, as false per UUID. Any UUID absent from the map reads as enabled, so
 * re-enabling a player removes their entry, and clearAll enables everyone.
 */
package dev.jalrera.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PlayerMagnetToggle {
	private static final Map<UUID, Boolean> PLAYER_TOGGLES = new HashMap<>();

	private PlayerMagnetToggle() {}

	public static boolean isMagnetEnabled(UUID playerUUID) {
		return PLAYER_TOGGLES.getOrDefault(playerUUID, true);
	}

	public static void setMagnetEnabled(UUID playerUUID, boolean enabled) {
		if (enabled) {
			PLAYER_TOGGLES.remove(playerUUID);
		} else {
			PLAYER_TOGGLES.put(playerUUID, false);
		}
	}

	public static void clearAll() {
		PLAYER_TOGGLES.clear();
	}
}
