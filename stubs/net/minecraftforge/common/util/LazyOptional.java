// Stand-in for Forge: a lazy optional that holds its supplier until invalidated.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        LazyOptional<T> optional = new LazyOptional<>();
        optional.supplier = supplier;
        return optional;
    }

    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public void invalidate() { supplier = null; }
    /**
     * Calls the supplier on every call, unlike Forge, which resolves it once and keeps the value.
     */
    public T orElse(T other) { return supplier == null ? other : supplier.get(); }
}
