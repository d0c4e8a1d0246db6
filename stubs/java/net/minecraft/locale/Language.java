// Stand-in for Minecraft's Language: the en_us.json lang file of every namespace with registered content.
package net.minecraft.locale;

import com.google.gson.*;
import net.minecraft.core.registries.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;

public final class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static Language getInstance() {
		if (instance == null) instance = new Language();
		return instance;
	}

	private Language() {
		// Namespaces are collected once, on first use, so content registered later goes
		// untranslated; Minecraft reloads languages with its resources.
		Set<String> namespaces = new TreeSet<>(Set.of("minecraft"));
		BuiltInRegistries.REGISTRIES.values().forEach(registry -> registry.keySet().forEach(id -> namespaces.add(id.getNamespace())));
		for (String namespace : namespaces) {
			try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
				if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}
}
