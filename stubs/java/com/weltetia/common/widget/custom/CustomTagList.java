/* Stand-in for the host platform's tag list widget: only its tag entry is named here. */
package com.weltetia.common.widget.custom;

import java.io.Serializable;

public class CustomTagList {
    public static class TagEntity implements Serializable {
    }
}
