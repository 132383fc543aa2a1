// Stand-in for Fabric Loader: a Java agent that boots Mixin through its own service and calls the mod's entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.function.Consumer;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, ClassFileTransformer {
	static JsonObject mod;
	static IConsumer<Phase> phases;
	static IMixinTransformer mixins;

	public static void premain(String side, Instrumentation inst) throws Exception {
		mod = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		// Only string entries work here; Fabric Loader also accepts objects naming a config and an
		// environment.
		for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		phases.accept(Phase.DEFAULT);
		Loader service = (Loader) MixinService.getService();
		mixins = service.getInternal(IMixinTransformerFactory.class).createTransformer();
		inst.addTransformer(service);
		invoke("main", ModInitializer.class, ModInitializer::onInitialize);
		if ("client".equals(side)) invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
		if (Boolean.getBoolean("fabric-api.datagen")) datagen();
	}

	static <T> void invoke(String key, Class<T> type, Consumer<T> call) throws Exception {
		// Entries must be plain class names with a no-argument constructor; Fabric Loader also
		// takes object entries and Class::member references.
		for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(key))
			call.accept(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
	}

	public static void datagen() throws Exception {
		invoke("fabric-datagen", DataGeneratorEntrypoint.class, e -> e.onInitializeDataGenerator(new FabricDataGenerator()));
	}

	public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
		if (loader == null) return null;
		try {
			return mixins.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
		} catch (Throwable t) {
			// The JVM drops what a transformer throws, so a mixin that fails to apply ends the run here
			t.printStackTrace();
			Runtime.getRuntime().halt(1);
			return null;
		}
	}

	public String getName() { return "Loader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
		record Key(String name) implements IPropertyKey {}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { put(key, value); }
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T fallback) { return (T) getOrDefault(key, fallback); }
		public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getOrDefault(key, fallback), null); }
	}
}
