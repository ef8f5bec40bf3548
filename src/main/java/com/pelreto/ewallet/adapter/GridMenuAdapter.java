/*
 * Feeds a grid with one cell per entry in logos, showing logos[i] as the icon and logosname[i] as
 * the label. logosname must be at least as long as logos, or getView throws an
 * ArrayIndexOutOfBoundsException. getItem returns null and getItemId returns 0 for every cell, so
 * callers must work from the position.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreto.ewallet.R;

public class GridMenuAdapter extends BaseAdapter {
    Context context;
    int[] logos;
    LayoutInflater inflter;
    int[] logosname;

    public GridMenuAdapter(Context applicationContext, int[] logos, int[] logosname) {
        this.context = applicationContext;
        this.logos = logos;
        this.logosname = logosname;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return logos.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, and the recycled view passed in is overwritten
        // rather than reused.
        view = inflter.inflate(R.layout.menu_grid_singleview, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageResource(logos[i]);
        TextView menuText = (TextView) view.findViewById(R.id.menu_text);
        // The int overload of setText treats the value as a string resource id.
        menuText.setText(logosname[i]);
        return view;
    }
}
