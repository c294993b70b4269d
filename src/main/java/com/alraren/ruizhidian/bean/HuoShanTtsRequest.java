package com.alraren.ruizhidian.bean;

import java.util.UUID;

/**
 * Body of a speech synthesis request to the Volcengine TTS HTTP interface: app credentials, the
 * user, the voice settings and the text.
 */
public class HuoShanTtsRequest {
    private App app = new App();
    private User user = new User();
    private Audio audio = new Audio();
    private Request request = new Request();

    public HuoShanTtsRequest(String text, String voiceType) {
        audio.voice_type = voiceType;
        request.text = text;
    }

    public Audio getAudio() {
        return audio;
    }

    public class App {
        private String appid = "YOUR_TTS_APP_ID";
        private String token = "YOUR_TTS_ACCESS_TOKEN";
        private String cluster = "volcano_tts";
    }

    public class User {
        private String uid = UserInformation.getInstance().getDkaUserId();
    }

    public class Audio {
        private String voice_type;
        private String encoding = "mp3";
        private float speed_ratio = 1.0f;
        /**
         * Left null unless set, so the request carries no emotion.
         */
        private String emotion;

        public void setSpeedRatio(float speedRatio) {
            this.speed_ratio = speedRatio;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }
    }

    public class Request {
        private String reqid = UUID.randomUUID().toString();
        private String text;
        private String operation = "query";
    }
}
