/*
 * A list row that shows how many replies a comment has, as a capped count string bound into
 * tv_comment_type.
 */
package com.jd.lib.comment.view.list.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.weltetia.common.listui.AListItem;
import com.weltetia.common.listui.ViewHolder;

public final class CommentCountItem extends AListItem<Object, ViewHolder> {

    /**
     * Public and changed by reduceCount; the shown text follows it only on the next bind.
     */
    public int count;
    private String text;
    private TextView countView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Context context) {

        // Counts above 99999 show 共99999+条回复 and negatives show 共0条回复. For example, 100000 gives
        // the capped text, -3 gives the zero text, and 42 gives 共42条回复.
        ViewHolder localHolder = ((ViewHolder) holder);
        countView = (TextView) localHolder.getView(R.id.tv_comment_type);

        // 超出99999显示99999+，低于0显示0
        countView.setText(count > 99999 ? "共99999+条回复" : count < 0 ? "共0条回复" : String.format("共%d条回复", count));
    }

    public CommentCountItem(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_comment_spacing_line_item;
    }

    public String getText() {
        return text;
    }

    /**
     * Subtracts with no lower bound and returns this for chaining. A count of 5 reduced by 7
     * becomes -2, which the row shows as 0.
     */
    public CommentCountItem reduceCount(int value) {
        this.count -= value;
        return this;
    }
}
