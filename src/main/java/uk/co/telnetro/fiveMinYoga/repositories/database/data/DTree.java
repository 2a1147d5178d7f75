/*
 * Pairs a tree layout type with its list of points; the list is stored and returned as given.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.data;

import java.util.List;

public class DTree {

    private final TreeType treeType;
    private final List<DTreePoint> points;

    public DTree(TreeType treeType, List<DTreePoint> points) {
        this.treeType = treeType;
        this.points = points;
    }

    public TreeType getTreeType() {
        return treeType;
    }

    public List<DTreePoint> getPoints() {
        return points;
    }

}
