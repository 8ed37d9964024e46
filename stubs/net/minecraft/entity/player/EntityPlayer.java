// Stand-in for the game's EntityPlayer: a bare type.
package net.minecraft.entity.player;

public class EntityPlayer {
}
