/*
 * Holds a detail load's status strings in two nested classes. messages only aliases Detail's
 * constants, so both sides compare equal strings.
 */
package com.jd.lib.goodstuff.inventory.model;

/**
 * The statuses of a detail load. The listener posts Detail's and the screen compares messages':
 * one status under two names, with the same values.
 */
public final class InventoryStatus {
    private InventoryStatus() {
    }

    public static final class Detail {
        public static final String EVENT_TYPE = "inventoryDetail";
        public static final String SUCCESS = "success";
        /** subCode 1: the inventory is offline. */
        public static final String SUB_CODE = "offline";

        private Detail() {
        }
    }

    public static final class messages {
        /**
         * Defined from Detail's constants rather than as separate literals, so changing a value in
         * Detail changes it here too.
         */
        public static final String success = Detail.SUCCESS;
        public static final String offline = Detail.SUB_CODE;

        private messages() {
        }
    }
}
