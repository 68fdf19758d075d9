/*
 * List section divider entity whose constructor sets its appearance field to a fixed constant tag.
 */
package com.jd.lib.goodstuff.unifydetail.m.entity.list.other;

public class SectionDiv extends ListBaseOtherItem {
    public static final String SECTION_DIV_TYPE = "section_div_1";

    public SectionDiv() {
        floorAppearance = SECTION_DIV_TYPE;
    }

}
