// Stand-in for Minecraft's StemBlock, a bush.
package net.minecraft.world.level.block;

public class StemBlock extends BushBlock {
}
