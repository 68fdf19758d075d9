/* Stand-in for the host platform's list row: its layout, its holder and its binding, over one piece of data. */
package com.weltetia.common.listui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AListItem<T, VH extends RecyclerView.ViewHolder> {
    public T data;

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(View convertView);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Context context);

    public AListItem<T, VH> setData(T data) {
        this.data = data;
        return this;
    }

    public T getData() {
        return data;
    }
}
