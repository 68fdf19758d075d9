/*
 * Stand-in for the host platform's enjoy (like) button: shows the state and the count; signed in, a
 * tap sends the toggle through HttpGroup (functionId enjoyOperate: id, operation 1 to enjoy, 0 to
 * take it back) and on code "0" flips the state and moves the count, then tells the observer.
 */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weltetia.common.login.LoginUserBase;

import java.util.LinkedHashMap;
import java.util.Map;

public class FXEnjoyBtn extends TextView {
    /** hasEnjoy 1 is enjoyed. */
    public static class EnjoyEntity {
        public int hasEnjoy;
        public String id;
        public String enjoyNum;

        public EnjoyEntity(int hasEnjoy, String id, String enjoyNum) {
            this.hasEnjoy = hasEnjoy;
            this.id = id;
            this.enjoyNum = enjoyNum;
        }
    }

    public interface OnNetWorkDoneObservable {
        void onFavorComplete(boolean success);
    }

    private EnjoyEntity entity;
    private boolean initHasEnjoy;
    private OnNetWorkDoneObservable observable;

    public FXEnjoyBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setData(EnjoyEntity entity, OnNetWorkDoneObservable observable) {
        this.entity = entity;
        this.observable = observable;
        initHasEnjoy = entity.hasEnjoy == 1;
        show();
    }

    public boolean hasChanged() {
        return entity != null && initHasEnjoy != (entity.hasEnjoy == 1);
    }

    public boolean getInitHasEnjoy() {
        return initHasEnjoy;
    }

    private void show() {
        setText((entity.hasEnjoy == 1 ? "已赞 " : "赞 ") + entity.enjoyNum);
        setTextColor(entity.hasEnjoy == 1 ? 0xFFF10F0E : 0xFF232326);
    }

    private void toggle() {
        if (entity == null || !LoginUserBase.hasLogin()) {
            return;
        }
        final int operation = entity.hasEnjoy == 1 ? 0 : 1;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", entity.id);
        params.put("operation", operation);
        WidgetRequests.send("enjoyOperate", params, new Runnable() {
            @Override
            public void run() {
                int count;
                try {
                    count = Integer.parseInt(entity.enjoyNum);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                entity.hasEnjoy = operation;
                entity.enjoyNum = String.valueOf(Math.max(0, count + (operation == 1 ? 1 : -1)));
                show();
                done(true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                done(false);
            }
        });
    }

    private void done(boolean success) {
        if (observable != null) {
            observable.onFavorComplete(success);
        }
    }
}
