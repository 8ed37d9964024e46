// Stand-in for the game's NBTBase: the common type of the tags in a list.
package net.minecraft.nbt;

public class NBTBase {
}
