// Stand-in for the game's launcher: a java agent that applies the mods' mixin configs to the stand-in classes as they load.
package standin;

import com.llamalad7.mixinextras.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;



public final class MixinAgent {
	/** The stand-in packages of the other mods, the only classes the mixins target. */
	private static final String[] TARGETS = {"com/drmangotea/", "com/simibubi/", "net/dries007/", "dan200/", "net/succ/",
			"com/george_vi/", "com/eerussianguy/", "mezz/jei/"};
	private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
	/** The mixins merged into each class, by class name. */
	static final Map<String, Set<String>> APPLIED = new ConcurrentHashMap<>();

	private MixinAgent() {}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// A single-player game holds both sides, so client mixins apply too.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (String config : configs()) Mixins.addConfiguration(config);
		IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
		MixinExtrasBootstrap.init();
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || BUSY.get() || !isTarget(name)) return null;
				BUSY.set(true);
				try {
					String className = name.replace('/', '.');
					byte[] transformed = transformer.transformClassBytes(className, className, bytes);
					record(className, transformed);
					return transformed;
				} catch (Throwable t) {
					t.printStackTrace();
					throw t;
				} finally {
					BUSY.set(false);
				}
			}
		});
	}

	/** Notes the mixins that left their mark (@MixinMerged) on the members of a transformed class. */
	private static void record(String className, byte[] bytes) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
		List<List<AnnotationNode>> annotations = new ArrayList<>();
		node.methods.forEach(method -> annotations.add(method.visibleAnnotations));
		node.fields.forEach(field -> annotations.add(field.visibleAnnotations));
		for (List<AnnotationNode> list : annotations)
			if (list != null)
				for (AnnotationNode annotation : list)
					if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;"))
						APPLIED.computeIfAbsent(className, c -> new TreeSet<>()).add((String) annotation.values.get(annotation.values.indexOf("mixin") + 1));
	}

	static boolean isTarget(String name) {
		for (String prefix : TARGETS) if (name.startsWith(prefix)) return true;
		return false;
	}

	/** The mixin configs the mods name in META-INF/neoforge.mods.toml under [[mixins]]. */
	static List<String> configs() throws IOException {
		List<String> configs = new ArrayList<>();
		Enumeration<URL> tomls = ClassLoader.getSystemResources("META-INF/neoforge.mods.toml");
		Pattern mixin = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
		while (tomls.hasMoreElements()) {
			try (InputStream in = tomls.nextElement().openStream()) {
				Matcher found = mixin.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (found.find()) configs.add(found.group(1));
			}
		}
		return configs;
	}
}
