/*
 * Builds a shareable badge for finishing a challenge level. It copies the challenge and level
 * fields it needs at construction and keeps only those fields, not the model objects.
 */
package uk.co.telnetro.fiveMinYoga.session.badge;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ChallengeBadge extends Badge {

    private final int challengeId;
    private final String image;
    private final String name;
    private final int totalLevels;
    private final int levelNumber;
    private final boolean isLast;
    private final String locale;

    public ChallengeBadge(boolean isPurchased, @NonNull Challenge challenge, @NonNull Level level, String locale) {
        super(isPurchased);

        this.challengeId = challenge.getId();
        this.image = challenge.getImage();
        this.name = challenge.getTitle();
        this.totalLevels = challenge.getTotalLevels();

        this.levelNumber = level.getLevel();
        this.isLast = level.isLast();
        this.locale = locale;
    }

    @Override
    public int getImageRes(Context context) {
        return UiUtil.getShareResource(context, image);
    }

    @Override
    public String getTitle(Context context) {
        // The last level shows the plain challenge name; any other level appends " - " and the
        // level_index string formatted with the level number.
        return isLast ? name : name
                .concat(" - ")
                .concat(context.getString(R.string.level_index, levelNumber));
    }

    @Override
    public String getComplete() {
        // Null makes the end screen show the generic "completed" text instead of a session count.
        return null;
    }

    @Override
    public String getLink() {
        // Single-level challenges always put 0 in the level slot. For example, id 7, level 3 of 5
        // and locale "en" give "1_7_3_EN", but with one level they give "1_7_0_EN". locale must be
        // non-null because it is upper-cased.
        int levelNumber = totalLevels == 1 ? 0 : this.levelNumber;
        return "http://share.example/app/share?url=" + String.format(Locale.ENGLISH, "1_%d_%d_%s", challengeId, levelNumber, locale.toUpperCase());
    }

}
