// Stand-in for Minecraft's SaplingBlock, a bush.
package net.minecraft.world.level.block;

public class SaplingBlock extends BushBlock {
}
