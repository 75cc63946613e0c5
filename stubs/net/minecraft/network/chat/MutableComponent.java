// Stand-in for Minecraft 1.20.1: literal or translatable text with a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String text, boolean translatable, Object[] args) {
		this.text = text;
		this.translatable = translatable;
		this.args = args;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130948_(Style style) {
		this.style = style.m_131146_(this.style);
		return this;
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	@Override
	public <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style parent) {
		Style own = style.m_131146_(parent);
		Optional<T> result = consumer.m_7164_(own, translatable ? I18n.m_118938_(text, args) : text);
		for (Component sibling : siblings) {
			if (result.isPresent())
				return result;
			result = sibling.m_7451_(consumer, own);
		}
		return result;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		m_7451_((s, t) -> {
			sb.append(t);
			return Optional.empty();
		}, Style.f_131099_);
		return sb.toString();
	}

	@Override
	public String toString() {
		// Gives the plain text; vanilla's toString shows the component's structure instead.
		return getString();
	}
}
