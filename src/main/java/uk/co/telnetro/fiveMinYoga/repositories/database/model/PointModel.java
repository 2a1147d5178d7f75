/*
 * Wraps an Android PointF so a point can be stored and handed back unchanged.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database.model;

import android.graphics.PointF;

public class PointModel {

    PointF point;

    public PointModel(PointF point) {
        this.point = point;
    }

    public PointF getPointF() {
        return point;
    }
}
