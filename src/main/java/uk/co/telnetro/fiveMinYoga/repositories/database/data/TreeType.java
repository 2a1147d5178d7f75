/*
 * Names each tree layout, with phone and tablet variants, by the string that parse matches
 * exactly. An unknown string makes parse throw IllegalArgumentException. obtain maps a phone type
 * to its tablet variant when isTablet is true, and isLeftJustified and isSmall classify types by
 * fixed sets. Example: parse("Tree3").obtain(true) gives THREE_TABLET, whose getType is
 * "Tree3iPad".
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.io.Serializable;

public enum TreeType implements Serializable {
    ONE("Tree1"),
    TWO("Tree2"),
    THREE("Tree3"),
    FOUR("Tree4"),

    TREE5R("Tree5R"),
    TREE10R("Tree10R"),

    ONE_TABLET("Tree1iPad"),
    TWO_TABLET("Tree2iPad"),
    THREE_TABLET("Tree3iPad"),
    FOUR_TABLET("Tree4iPad"),

    TREE5R_TABLET("Tree5RiPad"),
    TREE10R_TABLET("Tree10RiPad");

    private final String type;

    TreeType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * ONE, THREE and both R trees are left-justified in phone and tablet form; TWO and FOUR are
     * not, in either form.
     */
    public boolean isLeftJustified() {
        return this == ONE || this == ONE_TABLET || this == THREE || this == THREE_TABLET ||
                this == TREE5R || this == TREE10R || this == TREE5R_TABLET || this == TREE10R_TABLET;
    }

    /**
     * Only the phone R trees count as small; their tablet variants do not.
     */
    public boolean isSmall() {
        return this == TREE5R || this == TREE10R;
    }

    // Utilities

    public static TreeType parse(String tree) {
        for (TreeType type : TreeType.values())
            if (type.getType().equals(tree))
                return type;
        throw new IllegalArgumentException("Three is not defined by input: " + tree);
    }

    /**
     * Off tablet, the same constant is returned. ONE falls to the default branch and maps to
     * ONE_TABLET.
     */
    public TreeType obtain(boolean isTablet) {
        if (!isTablet)
            return this;
        switch (this) {
            case TWO:
                return TWO_TABLET;
            case FOUR:
                return FOUR_TABLET;
            case THREE:
                return THREE_TABLET;
            case TREE5R:
                return TREE5R_TABLET;
            case TREE10R:
                return TREE10R_TABLET;
            case ONE:
            default:
                return ONE_TABLET;
        }
    }

}
