/*
 * Frame layout that, when built from XML, inflates a recycler view and fills it through
 * OtherAppsAdapter for the list type named in its other_list_type attribute.
 */
package uk.co.telnetro.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.telnetro.other.R;
import uk.co.telnetro.other.adapter.OtherAppsAdapter;
import uk.co.telnetro.other.config.OtherViewType;

public class OtherAppsList extends FrameLayout {

    public OtherAppsList(Context context) {
        super(context);
        attachView(null);
    }

    public OtherAppsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView(attrs);
    }

    public OtherAppsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView(attrs);
    }

    /**
     * View initialization method
     * @param attrs attributes[resource] OtherAppsList
     */
    private void attachView(AttributeSet attrs) {
        // A view built in code has no attributes, so it stays empty: no layout is inflated and no
        // adapter is set.
        if (attrs == null) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_other_apps_list, this, true);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OtherAppsList);
        // A missing attribute reads as code 0.
        int viewCode = typedArray.getInt(R.styleable.OtherAppsList_other_list_type, 0);
        typedArray.recycle();

        OtherViewType viewType = OtherViewType.define(viewCode);
        // When the code maps to no view type, the inflated list is left without a layout manager
        // or adapter.
        if (viewType == null) {
            return;
        }

        RecyclerView viewList = this.findViewById(R.id.other_apps_list);
        // LinearLayoutManager defaults to a vertical list.
        viewList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewList.setAdapter(new OtherAppsAdapter(viewType));
    }
}
