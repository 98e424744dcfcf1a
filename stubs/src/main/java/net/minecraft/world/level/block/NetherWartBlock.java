// Stand-in for Minecraft's NetherWartBlock, a bush.
package net.minecraft.world.level.block;

public class NetherWartBlock extends BushBlock {
}
