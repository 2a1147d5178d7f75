/*
 * Immutable holder for one exercise: an id, a time, an int image reference and four audio strings,
 * exposed only through getters. It has no equals override, so comparisons use object identity.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.data;

public class DExercise {
    private final int id;
    private final int time;
    private final int image;
    private final String titleAudio;
    private final String audioB;
    private final String audioC;
    private final String audioD;

    /**
     * Short form with no timing or audio: it delegates with time 0 and all four audio fields null,
     * so every audio getter then returns null.
     */
    public DExercise(int id, int drawable) {
        this(id, 0, drawable, null, null, null, null);
    }

    public DExercise(int id, int time, int drawable, String titleAudio, String audioB, String audioC, String audioD) {
        this.id = id;
        this.time = time;
        // The drawable argument is stored as image and returned by getImage.
        this.image = drawable;
        this.titleAudio = titleAudio;
        this.audioB = audioB;
        this.audioC = audioC;
        this.audioD = audioD;
    }

    public String getAudioB() {
        return audioB;
    }

    public String getAudioC() {
        return audioC;
    }

    public String getAudioD() {
        return audioD;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public int getTime() {
        return time;
    }

    public String getTitleAudio() {
        return titleAudio;
    }
}
