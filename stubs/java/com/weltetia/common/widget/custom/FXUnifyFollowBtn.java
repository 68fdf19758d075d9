/* Stand-in for the host platform's follow button in the unified style: a FaXianFollowBtn. */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

public class FXUnifyFollowBtn extends FaXianFollowBtn {
    public FXUnifyFollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
