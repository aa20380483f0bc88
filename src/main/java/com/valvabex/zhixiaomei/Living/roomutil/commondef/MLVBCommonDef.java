package com.valvabex.zhixiaomei.Living.roomutil.commondef;

/**
 * Definitions shared by the live room and its callers.
 */
public class MLVBCommonDef {
    /**
     * How MLVBLiveRoom.setCustomInfo changes a room's custom field: set it, or add to or subtract
     * from its number.
     */
    public enum CustomFieldOp {
        SET, INC, DEC
    }
}
