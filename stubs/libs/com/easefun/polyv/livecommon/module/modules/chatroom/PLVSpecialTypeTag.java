// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a chat-room data type.
package com.easefun.polyv.livecommon.module.modules.chatroom;

public class PLVSpecialTypeTag {
}
