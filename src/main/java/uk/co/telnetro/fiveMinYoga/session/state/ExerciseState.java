/*
 * Immutable timer values for one exercise, where each method returns a new instance.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

public record ExerciseState(
        int pause,
        int countdown,
        int total,
        int progress,
        boolean playback
) {

    public ExerciseState withPlayback(boolean playback, int pause) {
        return new ExerciseState(pause, countdown, total, progress, playback);
    }

    public ExerciseState decrementPause() {
        int pause = this.pause - 1;
        // Returns null once the pause would reach 0 or already had: 3 gives 2, and 1 gives null.
        if (this.pause <= 0 || pause <= 0) return null;

        return new ExerciseState(pause, countdown, total, progress, playback);
    }

    public ExerciseState decrement() {
        // One tick ends any pause, lowers countdown by 1 and raises progress by 1.
        return new ExerciseState(0, this.countdown - 1, total, this.progress + 1, playback);
    }

}
