// Stand-in for FML's FMLPreInitializationEvent: hands the mod its configuration file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configurationFile;

    public FMLPreInitializationEvent(File configurationFile) {
        this.configurationFile = configurationFile;
    }

    /**
     * FML names this file after the mod id.
     */
    public File getSuggestedConfigurationFile() {
        return configurationFile;
    }
}
