/*
 * Lists the states a download can be in or finish with.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download.model;

public enum DownloadState {
    IN_PROGRESS,
    COMPLETED,
    NETWORK_ERROR,
    ERROR,
    IGNORE
}
