/*
 * Contract a wheel view uses to count its items, get a view for an index or a blank filler view,
 * and register or remove observers of data changes.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to a wheel view.
 */
public interface WheelViewAdapter {

	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);

	View getEmptyItem(View convertView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

}
