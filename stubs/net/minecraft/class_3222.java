// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222), with PlayerEntity's members.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1297 {
	private final String name;
	public final int permissionLevel;
	private final class_1661 inventory = new class_1661();
	/** Chat messages received and not yet shown. */
	public final List<String> messages = new ArrayList<>();

	public class_3222(String name, double x, double y, double z, int permissionLevel) {
		super(x, y, z, 0.6, 1.8);
		this.name = name;
		this.permissionLevel = permissionLevel;
	}

	public String method_5820() {
		return name;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		// The overlay flag is ignored, unlike Minecraft's action bar.
		messages.add(message.getString());
	}
}
