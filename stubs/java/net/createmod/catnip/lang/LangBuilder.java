// Stand-in for catnip's LangBuilder: builds one line of text, then adds it to a tooltip.
package net.createmod.catnip.lang;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import java.util.*;


public class LangBuilder {
	private MutableComponent component;

	public LangBuilder add(Component text) {
		if (component == null) component = Component.empty();
		component.append(text);
		return this;
	}

	public LangBuilder text(String text) {
		return add(Component.literal(text));
	}

	public LangBuilder style(ChatFormatting format) {
		component.withStyle(format);
		return this;
	}

	public MutableComponent component() {
		return component;
	}

	public void forGoggles(List<? super MutableComponent> tooltip) {
		forGoggles(tooltip, 0);
	}

	public void forGoggles(List<? super MutableComponent> tooltip, int indents) {
		tooltip.add(Component.literal(" ".repeat(4 + indents)).append(component));
	}
}
