// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	public final Map<String, Object> values = new HashMap<>();

	public boolean method_10545(String key) { return values.containsKey(key); }
	/**
	 * Only Boolean counts; Minecraft reads numeric tags, nonzero as true.
	 */
	public Optional<Boolean> method_10577(String key) { return values.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty(); }
	public void method_10556(String key, boolean value) { values.put(key, value); }

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}
}
