/*
 * Immutable pairing of a PaceType with whether it is the selected pace. Changing the selection
 * means building new instances rather than changing these ones.
 */
package uk.co.telnetro.fiveMinYoga.menu.entity.pace;

import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;

public class PaceEntity
{
    private final PaceType pace;
    private final boolean selected;

    public PaceEntity(PaceType pace, boolean selected)
    {
        this.pace = pace;
        this.selected = selected;
    }

    public PaceType getPace()
    {
        return pace;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
