// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a plain text line below the content that
// the SmartRefreshLayout shows, with the state text, while loading more or when there is no more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context, AttributeSet attrs) {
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
