/*
 * Builds a shareable badge for reaching a milestone count in a daily session, titled with the
 * daily-yoga label and the session name.
 */
package uk.co.telnetro.fiveMinYoga.session.badge;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class DailyBadge extends Badge {

    private final BadgeRelapse relapse;
    private final int dailyId;
    private final String image;
    private final String name;
    private final String locale;

    public DailyBadge(boolean isPurchased, @NonNull BadgeRelapse relapse, @NonNull Daily daily, String locale) {
        super(isPurchased);

        this.relapse = relapse;
        this.dailyId = daily.getId();
        this.image = daily.getImage();
        this.name = daily.getTitle();

        this.locale = locale;
    }

    @Override
    public int getImageRes(Context context) {
        return UiUtil.getShareResource(context, image);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.daily_yoga)
                + ": " + name;
    }

    /**
     * Never null, so the end screen uses the sessions-completed format with this text, for example
     * "10x".
     */
    @Override
    public String getComplete() {
        return relapse.getRelapse();
    }

    @Override
    public String getLink() {
        // The link payload joins the milestone text, the daily id and the upper-cased locale: _10,
        // id 42 and "en" give "10x_42_EN".
        return "http://share.example/app/share?url=" + String.format(Locale.ENGLISH, "%s_%d_%s", relapse.getRelapse(), dailyId, locale.toUpperCase());
    }

}
