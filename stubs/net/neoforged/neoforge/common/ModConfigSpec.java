// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	/** Takes each value from the config; one that is missing, of the wrong kind or out of its range takes its default. */
	public void load(UnmodifiableConfig config) { values.forEach((value) -> value.load(config.get(value.path))); }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
			T view = consumer.apply(this);
			return Pair.of(view, new ModConfigSpec(List.copyOf(values)));
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(new LongValue(path, defaultValue, (raw) -> inRange(raw, min, max) ? ((Number) raw).longValue() : null));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, (raw) -> inRange(raw, min, max) ? ((Number) raw).intValue() : null));
		}

		private static boolean inRange(Object raw, long min, long max) {
			return (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue, (raw) -> raw instanceof Boolean value ? value : null));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private final T defaultValue;
		private final Function<Object, T> reader;
		private T value;

		ConfigValue(String path, T defaultValue, Function<Object, T> reader) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.reader = reader;
			this.value = defaultValue;
		}

		@Override
		public T get() { return value; }

		void load(Object raw) {
			T read = raw == null ? null : reader.apply(raw);
			// A missing or rejected value just takes its default here and nothing is written back,
			// unlike NeoForge, which corrects and saves the config file.
			value = read != null ? read : defaultValue;
		}
	}

	public static class LongValue extends ConfigValue<Long> implements LongSupplier {
		LongValue(String path, long defaultValue, Function<Object, Long> reader) { super(path, defaultValue, reader); }

		@Override
		public long getAsLong() { return get(); }
	}

	public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
		IntValue(String path, int defaultValue, Function<Object, Integer> reader) { super(path, defaultValue, reader); }

		@Override
		public int getAsInt() { return get(); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(String path, boolean defaultValue, Function<Object, Boolean> reader) { super(path, defaultValue, reader); }

		@Override
		public boolean getAsBoolean() { return get(); }
	}
}
