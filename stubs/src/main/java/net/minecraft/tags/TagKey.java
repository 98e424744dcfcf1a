// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

/**
 * Tags compare by identity in this stub; Minecraft's TagKey is a record, equal by registry and
 * location.
 */
public final class TagKey<T> {
}
