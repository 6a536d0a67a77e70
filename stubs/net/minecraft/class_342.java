// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): holds the text typed in it.
package net.minecraft;

public class class_342 extends class_339 {
	private String text = "";

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(message);
	}

	/**
	 * Text is stored whole here, while the game's field cuts it to its maximum length.
	 */
	public void method_1852(String text) {
		this.text = text;
	}

	public String method_1882() {
		return text;
	}

	@Override
	public String toString() {
		return "field [" + text + "]";
	}
}
