// Stand-in for the game's Packet: a bare type.
package net.minecraft.network.packet;

public class Packet {
}
