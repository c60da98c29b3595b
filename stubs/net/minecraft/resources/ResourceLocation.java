// Stand-in for the host: a namespaced id, compared by value.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
