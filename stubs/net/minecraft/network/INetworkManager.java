// Stand-in for the game's INetworkManager: a bare type.
package net.minecraft.network;

public interface INetworkManager {
}
