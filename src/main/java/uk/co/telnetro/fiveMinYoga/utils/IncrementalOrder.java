/*
 * Static counter shared process-wide; successive calls return 0, 1, 2.
 */
package uk.co.telnetro.fiveMinYoga.utils;

public class IncrementalOrder {

    private static int INCREMENTAL = -1;

    public static int count() {
        return ++INCREMENTAL;
    }
}
