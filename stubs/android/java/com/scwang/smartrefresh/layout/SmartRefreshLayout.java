// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view with the ClassicsHeader
// and the ClassicsFooter of its layout. Pulling the content down at its top
// starts a refresh; pulling it up at its end, or scrolling it to its end, starts loading more;
// autoRefresh starts a refresh from code. Each start calls the listener set for it (unless
// animationOnly), and the header/footer show the state until finishRefresh/finishLoadMore. There
// is no animation: the autoRefresh delay, duration and drag rate have nothing to act on.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private enum State { NONE, REFRESHING, LOADING }

    private State state = State.NONE;
    private boolean noMoreData;
    private boolean footerFollowWhenNoMoreData;
    private boolean loadMoreWhenContentNotFull = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private TextView header;
    private TextView footer;
    private View content;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int pull; // 1 pulling down at the top, -1 pulling up at the end, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to start a refresh or a load is a fixed 80dp here, while the library
        // measures it from the header or footer height.
        triggerDistance = 80 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold both a ClassicsHeader and a ClassicsFooter child for this method to
        // work, while the library creates default ones when either is missing.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (TextView) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (TextView) child;
            } else if (content == null) {
                content = child;
            }
        }
        ((LayoutParams) header.getLayoutParams()).gravity = Gravity.TOP;
        ((LayoutParams) footer.getLayoutParams()).gravity = Gravity.BOTTOM;
        header.bringToFront();
        footer.bringToFront();
        if (content != null) {
            // RecyclerView and scroll views report their scrolling here.
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (atEnd() && (contentFull() || loadMoreWhenContentNotFull)) {
                    startLoadMore();
                }
                showState();
            });
        }
        showState();
    }

    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        showState();
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh at once; the refresh listener is called unless {@code animationOnly}.
     * Returns false when a refresh or load is already running.
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (state != State.NONE) {
            return false;
        }
        startRefresh(!animationOnly);
        return true;
    }

    /**
     * success is ignored and the header simply hides, while the library's classic header first
     * shows a success or failure message.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == State.REFRESHING) {
            state = State.NONE;
        }
        showState();
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == State.LOADING) {
            state = State.NONE;
        }
        showState();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        showState();
        return this;
    }

    private void startRefresh(boolean notify) {
        if (state != State.NONE) {
            return;
        }
        state = State.REFRESHING;
        showState();
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state != State.NONE || noMoreData || loadMoreListener == null) {
            return;
        }
        state = State.LOADING;
        showState();
        loadMoreListener.onLoadMore(this);
    }

    private boolean atTop() {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean atEnd() {
        return content == null || !content.canScrollVertically(1);
    }

    private boolean contentFull() {
        return content != null && (content.canScrollVertically(-1) || content.canScrollVertically(1));
    }

    /** Shows the header and footer the state calls for, with its text. */
    private void showState() {
        if (header == null || footer == null) {
            return;
        }
        if (state == State.REFRESHING) {
            header.setText("正在刷新...");
            header.setVisibility(VISIBLE);
        } else if (pull == 1) {
            header.setText("下拉可以刷新");
            header.setVisibility(VISIBLE);
        } else {
            header.setVisibility(GONE);
        }
        if (state == State.LOADING) {
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
        } else if (noMoreData) {
            footer.setText("没有更多数据了");
            footer.setVisibility(footerFollowWhenNoMoreData && atEnd() ? VISIBLE : GONE);
        } else if (pull == -1) {
            footer.setText("上拉加载更多");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == State.NONE && dy > touchSlop && atTop() && refreshListener != null) {
                    pull = 1;
                } else if (state == State.NONE && -dy > touchSlop && atEnd() && !noMoreData
                        && loadMoreListener != null && (contentFull() || loadMoreWhenContentNotFull)) {
                    pull = -1;
                }
                if (pull != 0) {
                    showState();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pull == 0) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int pulled = pull;
            pull = 0;
            if (pulled == 1 && dy >= triggerDistance) {
                startRefresh(true);
            } else if (pulled == -1 && -dy >= triggerDistance) {
                startLoadMore();
            }
            showState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pull = 0;
            showState();
        }
        return true;
    }
}
