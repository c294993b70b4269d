/*
 * Holds the process-wide RongIMClient session. The singleton initialises the SDK once.
 * startSession logs out any previous session, connects with the current user's IM token, and
 * registers the receive listener. Each received message whose content is a TextMessage is parsed
 * from JSON into a MessageBean and forwarded to the one IRongReceivedListener set by startSession.
 * clearListener detaches both the SDK listener and the callback.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.MessageBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

/**
 * @Description:处理融云消息接收的工具类
 */
public class MessageProcessing {
    private IRongReceivedListener receivedListener;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile MessageProcessing instance;

    /**
     * Runs only through getInstance, so RongIMClient.init runs at most once per process.
     */
    private MessageProcessing() {
        String key = "YOUR_RONG_APP_KEY";
        //初始化融云SDK
        RongIMClient.init(EducationApplication.getInstance(), key, true);
    }

    public static MessageProcessing getInstance() {
        if (instance == null) {
            synchronized (MessageProcessing.class) {
                if (instance == null) {
                    instance = new MessageProcessing();
                }
            }
        }
        return instance;
    }

    /**
     * 使用当前用户的IMToken连接融云
     */
    private void connectRongIM() {
        // Reads the token at call time; the outcome of the connection is not passed back to
        // callers.
        RongIMClient.connect(UserInformation.getInstance().getImToken(), new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                "链接失败".concat(e.getValue() + "");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Replaces any earlier callback. The order logout, connect, register starts the new session
     * only after the old one has been dropped.
     */
    public void startSession(IRongReceivedListener receivedListener) {
        this.receivedListener = receivedListener;
        //先退出之前的登录，再重新连接并监听消息
        RongIMClient.getInstance().logout();
        connectRongIM();
        registerMessageListener();
    }

    /**
     * 接收消息的监听器
     */
    private OnReceiveMessageWrapperListener messageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            message.toString();
            // Messages that are not text, or whose JSON does not parse, are dropped without
            // notice.
            MessageBean messageBean = parseMessage(message);
            if (EmptyUtils.isEmpty(messageBean)) return;
            if (receivedListener != null) {
                receivedListener.onMessageReceived(messageBean);
            }
        }
    };


    private MessageBean parseMessage(Message message) {
        if (EmptyUtils.isEmpty(message)) return null;
        TextMessage textMessage = null;
        if (message.getContent() instanceof TextMessage) {
            textMessage = (TextMessage) message.getContent(); //消息本身的内容
        }
        if (EmptyUtils.isEmpty(textMessage)) return null;
        String json = textMessage.getContent();
        MessageBean messageBean = null;
        try {
            // Any parse exception is swallowed, and Gson returns null for empty text, so either
            // case yields null.
            messageBean = new Gson().fromJson(json, MessageBean.class);
        } catch (Exception e) {
        }
        return messageBean;
    }

    /**
     * 注册消息监听器
     */
    private void registerMessageListener() {
        RongIMClient.addOnReceiveMessageListener(messageListener);
    }


    /**
     * 清理消息监听器
     */
    public void clearListener() {
        // Drops the callback and unregisters the SDK listener; messages are delivered again only
        // after another startSession.
        receivedListener = null;
        if (messageListener != null) {
            RongIMClient.removeOnReceiveMessageListener(messageListener);
        }
    }

    public interface IRongReceivedListener {
        void onMessageReceived(MessageBean message);
    }

}
