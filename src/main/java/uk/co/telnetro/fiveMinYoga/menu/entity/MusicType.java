/*
 * Lists the music choices, each tied to a stored string that parse maps back to its entry.
 */
package uk.co.telnetro.fiveMinYoga.menu.entity;

public enum MusicType {
    AUTO("Auto"),
    PIANO("Piano.m4a"),
    ZEN("Zen.m4a"),
    ENERGY("Energy.m4a"),
    NONE("None");

    private final String file;

    MusicType(String file) {
        this.file = file;
    }

    public static MusicType parse(String name) {
        for (MusicType theme : MusicType.values()) {
            // Compares against the file string, not the enum name, so "Zen.m4a" gives ZEN but
            // "ZEN" gives NONE; a null name throws here.
            if (name.equals(theme.getFile())) {
                return theme;
            }
        }
        return NONE;
    }

    public String getFile() {
        return file;
    }
}
