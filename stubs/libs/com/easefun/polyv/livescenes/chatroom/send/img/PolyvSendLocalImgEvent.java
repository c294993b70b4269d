// Stand-in for the Polyv live SDK (com.easefun.polyv.*): an image the viewer sends to the chat.
package com.easefun.polyv.livescenes.chatroom.send.img;

public class PolyvSendLocalImgEvent {
}
