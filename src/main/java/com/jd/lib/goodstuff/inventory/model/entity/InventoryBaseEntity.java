/*
 * Abstract base whose subclasses report a layout type through getType.
 */
package com.jd.lib.goodstuff.inventory.model.entity;

public abstract class InventoryBaseEntity {

    /**
     * 判断布局类型
     */
    public abstract int getType();
}
