// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168).
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
	public final class_3218 world;
	private final int level;
	private final Consumer<String> output;

	public class_2168(class_3218 world, int level, Consumer<String> output) {
		this.world = world;
		this.level = level;
		this.output = output;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	/**
	 * Ignores broadcastToOps; the game also relays feedback to other operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		output.accept(feedback.get().getString());
	}

	public void method_9213(class_2561 message) {
		output.accept("Error: " + message.getString());
	}
}
