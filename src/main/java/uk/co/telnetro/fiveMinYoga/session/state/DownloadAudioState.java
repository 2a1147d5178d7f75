/*
 * Immutable snapshot of a download: its info, its state and an active flag, with copy constructors
 * that each change one part.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadInfo;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;

public class DownloadAudioState {

    private final DownloadInfo downloadInfo;
    private final DownloadState downloadState;
    private final boolean active;

    /**
     * Keeps the info and state and sets only the active flag.
     */
    public DownloadAudioState(DownloadAudioState oldState, boolean active) {
        this(
                oldState.getDownloadInfo(),
                oldState.getState(),
                active
        );
    }

    /**
     * A new download state always resets active to false, and PreviewFragment ignores inactive
     * states.
     */
    public DownloadAudioState(DownloadAudioState oldState, DownloadState state) {
        this(
                oldState.getDownloadInfo(),
                state,
                false
        );
    }

    public DownloadAudioState(DownloadInfo downloadInfo, DownloadState downloadState, boolean active) {
        this.downloadInfo = downloadInfo;
        this.downloadState = downloadState;
        this.active = active;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public DownloadState getState() {
        return downloadState;
    }

    public boolean isActive() {
        return active;
    }
}
