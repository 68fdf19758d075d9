/*
 * Plain data holder for the floating icon, filled field by field, with no logic of its own.
 */
package com.jd.lib.goodstuff.inventory.model.entity;

import com.weltetia.common.entity.JumpEntity;

/**
 * The icon floating over the list: its picture and where it leads.
 */
public class FloatIconEntity {
    public String img;
    public JumpEntity jump;
}
