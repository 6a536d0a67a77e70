// Stand-in for Minecraft's Screen (intermediary class_437): a title and the widgets its init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public final class_2561 title;
	public final List<class_339> children = new ArrayList<>();
	protected class_310 field_22787;
	protected int field_22789, field_22790;
	protected class_327 field_22793;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		field_22793 = client.textRenderer;
		children.clear();
		method_25426();
	}

	protected void method_25426() {}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}

	/**
	 * Draws nothing in this stub, whereas Minecraft's Screen renders its added widgets here.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
}
