// Stand-in for Minecraft's CropBlock, a bush.
package net.minecraft.world.level.block;

public class CropBlock extends BushBlock {
}
