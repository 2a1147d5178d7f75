/*
 * Values for one boarding page: a drawable id, an optional title string id that may be null, a
 * description string id and two flags.
 */
package uk.co.telnetro.fiveMinYoga.session.state;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public record BoardingState(
        @DrawableRes int image,
        @Nullable @StringRes Integer title,
        @StringRes int description,
        boolean selected,
        boolean next
) {}
