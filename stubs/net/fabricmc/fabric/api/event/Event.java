// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
	final List<T> listeners = new ArrayList<>();
	final Function<List<T>, T> invoker;

	public Event(Function<List<T>, T> invoker) {
		this.invoker = invoker;
	}

	public void register(T listener) {
		listeners.add(listener);
	}

	/**
	 * Rebuilt each call, unlike Fabric's stored invoker.
	 */
	public T invoker() {
		return invoker.apply(listeners);
	}
}
