// Stand-in for Minecraft: text, plain or translated through assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.util.GsonHelper;

public class Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

	private final String text;
	private final boolean translate;
	private final Object[] args;
	private int color = -1;

	private Component(String text, boolean translate, Object... args) {
		this.text = text;
		this.translate = translate;
		this.args = args;
	}

	public static Component literal(String text) { return new Component(text, false); }

	public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

	public Component withStyle(ChatFormatting format) { return withColor(format.getColor()); }

	public Component withColor(int color) {
		this.color = color;
		return this;
	}

	public int getColor() { return color; }

	public String getString() {
		if (!translate) return text;
		String[] parts = text.split("\\.");
		// Looks the key up only in the language file of its second dot-separated part, so
		// block.example.stone reads assets/example/lang/en_us.json; Minecraft loads every
		// namespace's file into one table.
		String pattern = parts.length > 1 ? language(parts[1]).getOrDefault(text, text) : text;
		Object[] shown = Arrays.stream(args).map((arg) -> arg instanceof Component component ? component.getString() : arg).toArray();
		return String.format(pattern, shown);
	}

	private static Map<String, String> language(String namespace) {
		return LANGUAGES.computeIfAbsent(namespace, (ns) -> {
			Map<String, String> entries = new HashMap<>();
			for (JsonObject file : GsonHelper.readAll("assets/" + ns + "/lang/en_us.json"))
				file.entrySet().forEach((entry) -> entries.put(entry.getKey(), entry.getValue().getAsString()));
			return entries;
		});
	}

	@Override
	public String toString() { return getString(); }
}
