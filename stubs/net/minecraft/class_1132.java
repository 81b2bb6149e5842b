// Stand-in for the game's integrated server (class_1132): where its world is saved.
package net.minecraft;

import java.nio.file.Path;

public class class_1132 {
    private final Path worldFolder;

    public class_1132(Path worldFolder) { this.worldFolder = worldFolder; }

    public Path method_27050(class_5218 savePath) { return worldFolder.resolve(savePath.relativePath); }
}
