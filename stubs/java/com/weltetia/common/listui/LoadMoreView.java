/* Stand-in for the host platform's load-more footer: a line for each ReqStatus; when failed, a tap retries. */
package com.weltetia.common.listui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LoadMoreView extends TextView {
    private int status = ReqStatus.SUCCESS;
    private View.OnClickListener retry;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF808080);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == ReqStatus.ERROR && retry != null) {
                    retry.onClick(v);
                }
            }
        });
    }

    public void setRetry(View.OnClickListener retry) {
        this.retry = retry;
    }

    public void setStatus(int status) {
        this.status = status;
        setText(status == ReqStatus.LOADING ? "加载中..." : status == ReqStatus.ERROR ? "加载失败，点击重试"
                : status == ReqStatus.NO_MORE ? "没有更多了" : "");
    }

    public int getStatus() {
        return status;
    }
}
