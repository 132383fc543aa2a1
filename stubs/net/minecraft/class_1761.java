// Stand-in for Minecraft's ItemGroup.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
	public interface class_7704 {
		void method_45421(class_1792 item);
	}

	/**
	 * Not in Minecraft; only modify-event entries are listed.
	 */
	public static List<class_1799> build(class_5321<class_1761> group) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
		return entries.stacks;
	}
}
