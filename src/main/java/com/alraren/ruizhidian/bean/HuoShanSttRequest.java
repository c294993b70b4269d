/*
 * Builds the request body for a speech-to-text call. Field initializers create the User, Audio and
 * Request parts, and Request creates its own Corpus, so a new instance is complete with defaults.
 * The url constructor then fills in the audio location. These are inner (non-static) classes, so
 * each part holds a reference to its enclosing request.
 */
package com.alraren.ruizhidian.bean;

public class HuoShanSttRequest {
    private User user=new User();
    private Audio audio=new Audio();
    private Request request=new Request();

    public HuoShanSttRequest(){
    }

    public Audio getAudio() {
        return audio;
    }

    public Request getRequest() {
        return request;
    }

    public User getUser() {
        return user;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * audio already exists from its initializer when this body runs. Audio has no setter, but the
     * outer class may write its private url field directly.
     */
    public HuoShanSttRequest(String url){
        audio.url=url;
    }

    public class User{
        /**
         * The id is read from UserInformation when the User part is created, which happens while
         * the request is constructed; later id changes are only picked up through setUid.
         */
        private String uid= UserInformation.getInstance().getDkaUserId();

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public class Audio{
        private String format="wav";
        private String url="";
        private String codec="raw";
        /**
         * Defaults are 16000 samples per second, 16 bits and one channel, so one second of raw
         * audio is 16000 × 2 × 1 = 32000 bytes.
         */
        private int rate=16000;
        private int bits=16;
        private int channel=1;
    }

    public class Request{
        private boolean enable_punc=true;
        private String model_name="bigmodel";
        private boolean enable_itn=false;
        private Corpus corpus=new Corpus();

        public Corpus getCorpus() {
            return corpus;
        }

        public void setCorpus(Corpus corpus) {
            this.corpus = corpus;
        }
    }

    public class Corpus{

        /**
         * The JSON here is held as one String, so any serializer writes it as a text value, not as
         * a nested object.
         */
        private String context="{\"hotwords\":[{\"word\":\"false\"}, {\"word\":\"true\"}]}";

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
