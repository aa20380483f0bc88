package com.valvabex.zhixiaomei.Living.roomutil.commondef;

/**
 * An anchor of a room, as named in the room listener's link-mic and PK events. This app has no
 * link-mic or PK, so no such event is raised and no field is read.
 */
public class AnchorInfo {
}
