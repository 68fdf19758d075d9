/*
 * Holds the message strings that ListResult carries; GoodStuffListController compares against
 * SUCCESS with equals, so any other message counts as a failure.
 */
package com.jd.lib.goodstuff.model;

/**
 * Messages that results carry.
 */
public final class ResponseCodes {
    private ResponseCodes() {
    }

    public static final class Status {
        private Status() {
        }

        /** A page that loaded and parsed. */
        public static final String SUCCESS = "success";
        /** A page that failed to load or to parse. */
        public static final String FAILURE = "failure";
    }
}
