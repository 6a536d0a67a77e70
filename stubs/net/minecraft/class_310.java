// Stand-in for Minecraft's MinecraftClient (intermediary class_310): holds the open screen.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public final class_327 textRenderer = new class_327();
	public class_437 currentScreen;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** Opens the screen and runs its init at the window's size; null closes it. */
	public void method_1507(class_437 screen) {
		currentScreen = screen;
		// Uses a fixed size, unlike Minecraft's scaled window size.
		if (screen != null) screen.init(this, 427, 240);
	}
}
