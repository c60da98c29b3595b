// Stand-in for the host: a registry's key, compared by value.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> of(String registry) { return new ResourceKey<>(new ResourceLocation("minecraft", registry)); }
}
