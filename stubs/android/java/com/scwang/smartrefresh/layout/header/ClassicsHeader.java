// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a plain text line above the content that
// the SmartRefreshLayout shows, with the state text, while pulled down or refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextColor(0xFF666666);
        if (getBackground() == null) {
            setBackgroundColor(0xFFF5F5F5);
        }
    }
}
