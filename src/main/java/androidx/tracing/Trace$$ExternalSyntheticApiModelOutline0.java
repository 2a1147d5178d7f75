/*
 * Static one-line factories that each call one Android platform constructor (ad-services
 * measurement and topics requests, job content triggers, audio focus requests, media metrics) and
 * return the new object. No state is shared, so calls may come in any order, and five methods have
 * empty bodies.
 */
package androidx.tracing;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Neither argument is checked here; both go unchanged to the builder constructor.
     */
    public static /* synthetic */ WebSourceRegistrationRequest.Builder createWebSourceRegistrationBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static /* synthetic */ WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    /**
     * Takes nothing, returns nothing and has no effect, like the four methods after it.
     */
    public static /* synthetic */ void doNothing() {
    }

    public static /* synthetic */ void doNothingSecond() {
    }

    public static /* synthetic */ void doNothingThird() {
    }

    public static /* synthetic */ void doNothingFourth() {
    }

    public static /* synthetic */ void doNothingFifth() {
    }

    public static /* synthetic */ GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The int goes unchanged to the constructor as its trigger flags.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * The int is the focus gain handed to the new builder.
     */
    public static /* synthetic */ AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * Seeds a new builder from an existing request, so its settings can be altered.
     */
    public static /* synthetic */ AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    /**
     * Each call returns a fresh builder; nothing is cached.
     */
    public static /* synthetic */ NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static /* synthetic */ PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
