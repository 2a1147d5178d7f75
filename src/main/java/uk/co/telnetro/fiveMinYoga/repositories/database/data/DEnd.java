package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import javax.annotation.Nullable;

/**
 * Value record; description and actionText may be null (kept as they are, and equal to another
 * null), and action is not marked nullable.
 */
public record DEnd(int id, String action, @Nullable String description, @Nullable String actionText) {
}
