/* Stand-in for the Tencent IM SDK's V2TIMConversation (the IM SDK is not served here with these
 * constants): only the conversation type constants that the app reads. */
package com.tencent.imsdk.v2;

/**
 * Conversation types of the local IM.
 */
public class V2TIMConversation {
    /** A one-to-one conversation. */
    public static final int CONVERSATION_C2C_TYPE = 1;
    /** A group conversation. */
    public static final int CONVERSATION_GROUP_TYPE = 2;
}
