// Stand-in for Minecraft's MutableText (intermediary class_5250): a literal, or a key in the language table.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
	/** key -> English; the host adds each mod's lang file, as the game's resource loader would. */
	public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));
	private final String text;
	private final boolean translatable;

	class_5250(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	@Override
	public String getString() {
		return translatable ? LANGUAGE.getOrDefault(text, text) : text;
	}
}
