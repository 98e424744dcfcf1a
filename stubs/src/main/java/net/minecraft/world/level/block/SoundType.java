// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public enum SoundType {
    f_56740_, f_56752_, f_56757_, f_56711_, f_56712_, f_56722_, f_271137_
}
