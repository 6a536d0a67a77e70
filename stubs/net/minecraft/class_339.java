// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a message, a tooltip and a click.
package net.minecraft;

public abstract class class_339 {
	protected final class_2561 message;
	public class_7919 tooltip;

	protected class_339(class_2561 message) {
		this.message = message;
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	public void onClick() {}
}
