// Stand-in for Minecraft's Language: every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.*;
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
		try {
			ClassLoader loader = Language.class.getClassLoader();
			for (String namespace : namespaces(loader)) {
				Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
				while (files.hasMoreElements()) {
					try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
						JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
						json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Iterable<String> namespaces(ClassLoader loader) throws IOException {
		java.util.Set<String> names = new java.util.TreeSet<>();
		Enumeration<URL> roots = loader.getResources("assets");
		while (roots.hasMoreElements()) {
			URL root = roots.nextElement();
			if ("file".equals(root.getProtocol())) {
				String[] list = new java.io.File(java.net.URI.create(root.toString())).list();
				if (list != null) names.addAll(java.util.List.of(list));
			} else if ("jar".equals(root.getProtocol())) {
				String jar = root.getPath().substring(5, root.getPath().indexOf('!'));
				try (java.util.jar.JarFile file = new java.util.jar.JarFile(java.net.URLDecoder.decode(jar, StandardCharsets.UTF_8))) {
					file.stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets")).forEach(p -> names.add(p[1]));
				}
			}
		}
		return names;
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}

	public boolean has(String key) {
		return entries.containsKey(key);
	}
}
