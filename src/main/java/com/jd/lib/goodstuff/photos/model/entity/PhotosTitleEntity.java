/*
 * Plain author header data: an id, a picture, a name, a follow flag stored as an int, and a jump
 * target. It is not Parcelable.
 */
package com.jd.lib.goodstuff.photos.model.entity;

import com.weltetia.common.entity.JumpEntity;

/**
 * author信息
 */
public class PhotosTitleEntity {
    /**
     * hasfollowed : 0
     * authorJump :
     */

    public String authorId;
    public String authorPic;
    public int hasfollowed;
    public JumpEntity authorJump;
    public String authorName;
}
