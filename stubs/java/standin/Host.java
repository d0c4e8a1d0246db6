// Stand-in for NeoForge's mod loading: marks the other mods loaded, registers their stand-in content, constructs the mod and posts its events.
package standin;

import com.drmangotea.tfmg.*;
import com.eerussianguy.firmalife.*;
import com.george_vi.electroenergetics.*;
import com.simibubi.create.*;
import com.solbeno.materialismcore.*;
import dan200.computercraft.*;
import net.dries007.tfc.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;
import net.succ.solar_punk.*;
import org.objectweb.asm.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;


public final class Host {
	public static final String MOD_ID = MaterialismCore.MOD_ID;
	/** The mods this host stands in for, marked loaded. */
	public static final List<String> MODS = List.of("create", "tfc", "tfmg", "computercraft", "solarpunk",
			"createelectroenergetics", "firmalife", "jei", "chemica");

	private static IEventBus modBus;
	private static ModContainer container;
	private static RegisterCapabilitiesEvent capabilities;

	private Host() {}

	/** Loads the mod once, as NeoForge would; later calls do nothing. */
	public static synchronized void load() {
		if (modBus != null) return;
		// vanilla's blocks and items register at bootstrap, before any mod loads
		List.of(Blocks.AIR, Items.AIR);
		ModList.get().getLoaded().addAll(MODS);
		TFMG.registerContent();
		Create.registerContent();
		TerraFirmaCraft.registerContent();
		FirmaLife.registerContent();
		ComputerCraft.registerContent();
		SolarPunk.registerContent();
		ElectroEnergetics.registerContent();
		BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("chemica", "steam"), new FlowingFluid());
		BuiltInRegistries.FLUID.bindTag(FluidTags.WATER, ResourceLocation.parse("water"));

		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		container = new ModContainer(MOD_ID);
		new MaterialismCore(modBus, container);
		registerSubscribers();
		for (Map.Entry<ResourceKey<?>, Registry<?>> registry : List.copyOf(BuiltInRegistries.REGISTRIES.entrySet()))
			post(new RegisterEvent(registryKey(registry.getKey()), registry.getValue()));
		post(new ModifyDefaultComponentsEvent());
		RegisterCapabilitiesEvent content = new RegisterCapabilitiesEvent();
		TFMG.registerCapabilities(content);
		TerraFirmaCraft.registerCapabilities(content);
		SolarPunk.registerCapabilities(content);
		capabilities = post(new RegisterCapabilitiesEvent());
		post(new FMLCommonSetupEvent()).runEnqueuedWork();
	}

	@SuppressWarnings("unchecked")
	private static ResourceKey<? extends Registry<?>> registryKey(ResourceKey<?> key) {
		return (ResourceKey<? extends Registry<?>>) key;
	}

	public static <E extends Event> E post(E event) {
		return modBus.post(event);
	}

	public static ModContainer container() {
		return container;
	}

	/** "capability on target" for each capability the mod registered. */
	public static List<String> capabilities() {
		return capabilities.registered;
	}

	/** Registers each @EventBusSubscriber class of the mod on its bus, found by scanning the mod's classes as FML does. */
	private static void registerSubscribers() {
		for (byte[] bytes : classes(MaterialismCore.class, name -> name.startsWith("com/solbeno/"))) {
			String[] bus = subscriberBus(bytes);
			if (bus[0] == null || !MOD_ID.equals(bus[1])) continue;
			(EventBusSubscriber.Bus.MOD.name().equals(bus[2]) ? modBus : NeoForge.EVENT_BUS).register(load(bus[0]));
		}
	}

	/** The bytes of each class beside the anchor's, in its folder or jar, whose path the filter takes. */
	private static List<byte[]> classes(Class<?> anchor, Predicate<String> filter) {
		try {
			Path root = Path.of(anchor.getProtectionDomain().getCodeSource().getLocation().toURI());
			try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root);
				 Stream<Path> files = Files.walk(jar == null ? root : jar.getPath("/"))) {
				Path base = jar == null ? root : jar.getPath("/");
				List<byte[]> found = new ArrayList<>();
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = base.relativize(file).toString().replace('\\', '/');
					if (name.endsWith(".class") && filter.test(name)) found.add(Files.readAllBytes(file));
				}
				return found;
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Scanning classes failed", e);
		}
	}

	private static Class<?> load(String internalName) {
		try {
			return Class.forName(internalName.replace('/', '.'), false, Host.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The class name, modid and bus of an @EventBusSubscriber class; the name is null for any other class. */
	private static String[] subscriberBus(byte[] bytes) {
		String[] found = {null, "", EventBusSubscriber.Bus.GAME.name()};
		String descriptor = "L" + EventBusSubscriber.class.getName().replace('.', '/') + ";";
		new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
			private String name;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				this.name = name;
			}

			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
				if (!desc.equals(descriptor)) return null;
				found[0] = name;
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override public void visit(String key, Object value) { if (key.equals("modid")) found[1] = (String) value; }
					@Override public void visitEnum(String key, String desc, String value) { if (key.equals("bus")) found[2] = value; }
				};
			}
		}, ClassReader.SKIP_CODE);
		return found;
	}

	/** Loads every class of the other mods' stand-ins, as a game loads its mods, and gives the mixins merged into each. */
	public static Map<String, Set<String>> applyMixins() {
		for (byte[] bytes : classes(TFMG.class, MixinAgent::isTarget)) load(new ClassReader(bytes).getClassName());
		return new TreeMap<>(MixinAgent.APPLIED);
	}

	/** Loads the mod and prints what it registered, its capabilities and the mixins applied. */
	public static void main(String[] args) throws Exception {
		load();
		for (Map.Entry<ResourceKey<?>, Registry<?>> registry : BuiltInRegistries.REGISTRIES.entrySet())
			for (ResourceLocation id : new TreeSet<>(registry.getValue().keySet()))
				if (id.getNamespace().equals(MOD_ID)) System.out.println(registry.getKey().location() + ": " + id);
		container.getConfigs().forEach(config -> System.out.println("config: " + config.getType()));
		capabilities().forEach(line -> System.out.println("capability: " + line));
		Set<String> mixins = new TreeSet<>();
		applyMixins().values().forEach(mixins::addAll);
		System.out.println("mixins applied: " + mixins.size());
	}
}
