// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	public final String literal, key;
	public final List<class_124> formatting = new ArrayList<>();

	class_5250(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public class_5250 method_27692(class_124 formatting) { this.formatting.add(formatting); return this; }
	/**
	 * Gives the bare key or literal, unlike the game's debug form of the text.
	 */
	@Override public String toString() { return key == null ? literal : key; }
	public class_5250 method_27695(class_124... formatting) { this.formatting.addAll(List.of(formatting)); return this; }
}
