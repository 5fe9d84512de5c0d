/*
 * Loads images by name from a fixed resource folder through the parent's file loader. Each image
 * is cached by its path in the one lazily created instance.
 */
package net.dralanix.util.file_managers;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageManager extends ResourceManager {

    private static ImageManager instance;
    private final Map<String, BufferedImage> imageCache = new HashMap<>();

    private ImageManager() {}

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ImageManager getInstance() {
        if (ImageManager.isNull(instance)) {
            instance = new ImageManager();
        }
        return instance;
    }

    /**
     * A cache hit returns without reading the file again. A missing stream or an IO error returns
     * null without caching, so the next call tries again.
     */
    public BufferedImage loadImage(String name) {
        String path = "resources/net.dralanix.script/" + name;
        // The containsKey result is mapped to 1 or 0, so isNonZero is true on a hit.
        if (ImageManager.isNonZero(this.imageCache.containsKey(path) ? 1 : 0)) {
            return this.imageCache.get(path);
        }
        try (InputStream inputStream = ResourceManager.loadFile(path)) {
            if (ImageManager.isNull(inputStream)) return null;
            BufferedImage bufferedImage = ImageIO.read(inputStream);
            this.imageCache.put(path, bufferedImage);
            return bufferedImage;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int value) {
        if (value != 0) {
            return true;
        }
        return false;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
