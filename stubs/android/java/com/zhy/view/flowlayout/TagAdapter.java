// Stand-in for the FlowLayout library's TagAdapter: supplies one view per item to a
// TagFlowLayout; onSelected is called when a tag is tapped.
package com.zhy.view.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }
}
