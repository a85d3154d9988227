package web;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the media and chapter files of a setup's playlist that the player is to have ready before
 * they play, each once, in the order they were given.
 */
public final class Preloader {
    private final Set<String> files = new LinkedHashSet<>();

    public final void preload(String file) {
        this.files.add(file);
    }

    public final List<String> getFiles() {
        return new ArrayList<>(this.files);
    }
}
