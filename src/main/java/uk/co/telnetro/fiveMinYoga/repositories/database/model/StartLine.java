/*
 * Carries the title, subtitle, icon name and time of a starting entry. It is built as a Level
 * whose constructor gets zero, null and false.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

public class StartLine extends Level{

    private final String title;
    private final String subTitle;
    private final String icon;
    private final int time;

    public StartLine(String title, String subTitle, String icon, int time) {
        super(0, null, false);
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public int getTime() {
        return time;
    }
}
