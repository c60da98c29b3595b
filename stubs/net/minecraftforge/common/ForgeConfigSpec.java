// Stand-in for Forge: a config spec with no file; set(v) is an admin's edit, out of range corrected to the default on load.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    public boolean loaded;

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Paths and comments are dropped here, so values are reached only through the objects the
         * builder returns.
         */
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String path, int value, int min, int max) { return add(new IntValue(value, v -> v >= min && v <= max)); }
        public DoubleValue defineInRange(String path, double value, double min, double max) { return add(new DoubleValue(value, v -> v >= min && v <= max)); }
        public BooleanValue define(String path, boolean value) { return add(new BooleanValue(value, v -> true)); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Predicate<T> inRange;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<T> inRange) {
            this.defaultValue = value = defaultValue;
            this.inRange = inRange;
        }

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        public void set(T value) { this.value = inRange.test(value) ? value : defaultValue; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int value, Predicate<Integer> inRange) { super(value, inRange); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value, Predicate<Double> inRange) { super(value, inRange); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value, Predicate<Boolean> inRange) { super(value, inRange); }
    }
}
