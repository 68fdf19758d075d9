/*
 * Raw response holder; result.list carries the floor array as a JSON string, which
 * UnifyDetailEntity.convert parses.
 */
package com.jd.lib.goodstuff.unifydetail.m.entity;

public class UnifyDetailTempEntity {
    public String code;
    public UnifyDetailResult result;

    public static class UnifyDetailResult {
        public String contentId;
        public UnifyConfigEntity config;
        public String list;

        // 用户标签相关
        public String pin;
        public String unionId;
    }
}
