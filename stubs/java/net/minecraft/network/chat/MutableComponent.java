// Stand-in for Minecraft's MutableComponent: literal or translated text and its siblings; styles are not kept.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.locale.*;
import java.util.*;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(String literal) {
		return append(Component.literal(literal));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Formats are dropped here, unlike Minecraft, which applies them to the style.
	 */
	public MutableComponent withStyle(ChatFormatting... formats) {
		return this;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (key == null) {
			out.append(text);
		} else {
			Object[] rendered = new Object[args.length];
			for (int i = 0; i < args.length; i++) rendered[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
			String format = Language.getInstance().getOrDefault(key);
			try {
				out.append(String.format(format, rendered));
			} catch (java.util.IllegalFormatException e) {
				out.append(format);
			}
		}
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
