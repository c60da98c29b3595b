// Stand-in for Forge: a registry entry by name, present once its registry's event has run.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceKey<?> registryKey, ResourceLocation id) implements Supplier<T> {
    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(RegisterEvent.REGISTRIES.get(registryKey).get(id), "Registry Object not present: " + id); }
}
