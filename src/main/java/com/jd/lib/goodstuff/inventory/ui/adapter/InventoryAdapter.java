/*
 * Adapts the caller's list of inventory entities to a RecyclerView. Each entity's getType decides
 * its row's view type, and onCreateViewHolder builds the matching view: type 1 inflates the list
 * item layout, 3 the list head, 4 the last-read layout, and 2 reuses the footer view passed in.
 * Binding hands the holder the entity plus whether the list contains a head entity. The click
 * listener and page source are read when a holder is created, so they should be set before the
 * first layout.
 */
package com.jd.lib.goodstuff.inventory.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryBaseEntity;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryHeadEntity;
import com.weltetia.common.widget.custom.CustomListFooterView;

import java.util.ArrayList;

public final class InventoryAdapter extends RecyclerView.Adapter<InventoryViewHolder> {
    /**
     * The list is held by reference, so changes the caller makes to it must be followed by a
     * RecyclerView notify call.
     */
    private ArrayList<InventoryBaseEntity> entities;
    private Context context;
    private View.OnClickListener itemClickListener;
    private String pageSource;
    private final CustomListFooterView footerView;

    public final int getItemViewType(int position) {
        return this.entities.get(position).getType();
    }

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setPageSource(String source) {
        this.pageSource = source;
    }

    public InventoryAdapter(Context context, ArrayList<InventoryBaseEntity> entities, CustomListFooterView footerView) {
        this.context = context;
        this.entities = entities;
        this.footerView = footerView;
    }

    public final InventoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = null;
        if (1 == type) {
            itemView = LayoutInflater.from(viewGroup.getContext().getApplicationContext())
                    .inflate(R.layout.layout_inventory_list_item, viewGroup, false);
            // The listener current at creation is attached, so a later setItemClickListener does
            // not reach rows already created.
            itemView.setOnClickListener(this.itemClickListener);
        } else if (3 == type) {

            itemView = LayoutInflater.from(viewGroup.getContext().getApplicationContext())
                    .inflate(R.layout.layout_inventory_list_head, viewGroup, false);
        } else if (4 == type) {

            itemView = LayoutInflater.from(viewGroup.getContext().getApplicationContext())
                    .inflate(R.layout.layout_last_read_hear, viewGroup, false);
            itemView.setOnClickListener(this.itemClickListener);

        } else if (2 == type) {
            // This row is not inflated: the one footer instance from the constructor is returned
            // for this type.
            itemView = footerView;
        }
        return new InventoryViewHolder(context, itemView, this.pageSource, type);
    }

    public final void onBindViewHolder(InventoryViewHolder inventoryViewHolder, int position) {
        InventoryBaseEntity entity = this.entities.get(position);
        // Scans the whole list on every bind so the holder can shift item positions past a head
        // entity, which costs time linear in the list size.
        boolean isListHasHead = false;
        for (InventoryBaseEntity abstractInventoryBaseEntity : this.entities) {
            if (abstractInventoryBaseEntity instanceof InventoryHeadEntity) {
                isListHasHead = true;
                break;
            }
        }
        inventoryViewHolder.bindData(position, entity, isListHasHead);
    }

    public final int getItemCount() {
        return this.entities.size();
    }
}
