package net.dralanix.util.file_managers;

import java.io.InputStream;

public class ResourceManager {

    // The resource's stream from the class path, null when there is none
    public static InputStream loadFile(String path) {
        return ResourceManager.class.getClassLoader().getResourceAsStream(path);
    }
}
