// Stand-in for FML's FMLInitializationEvent: a bare type.
package cpw.mods.fml.common.event;

/**
 * Carries nothing, unlike FML's event.
 */
public class FMLInitializationEvent {
}
