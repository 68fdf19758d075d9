/*
 * Abstract base for list floor entities that converts a floor appearance string into a numeric
 * type by delegating to the shared FloorAppearanceMapper instance.
 */
package com.jd.lib.goodstuff.unifydetail.m.entity.list;

import com.jd.lib.goodstuff.unifydetail.common.floor.FloorAppearanceMapper;
import com.weltetia.common.widget.custom.pageload.entity.IFloorEntity;

public abstract class ListBaseItem extends IFloorEntity {
    public int appearanceToType(String floorAppearance) {
        return FloorAppearanceMapper.INSTANCE.toType(floorAppearance);
    }
}
