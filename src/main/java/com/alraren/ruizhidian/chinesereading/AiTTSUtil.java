/*
 * Plays text as speech, either one entry or a queue of entries. play and playList first call stop
 * and fill ttsList. For the head entry they then either play a cached non-empty file from the
 * result directory, or POST the text to the speech service, decode the base64 audio from the reply
 * into that file and play it. Playback streams the file into a 16 kHz mono 16-bit PCM AudioTrack
 * on a background thread. When a file ends, the next head entry is handled the same way until the
 * list empties and onFinish(200) fires. The session counter, the cancelled flag and clearing
 * audioTrack are how stop and cancel end work already in flight.
 */
package com.alraren.ruizhidian.chinesereading;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.bean.HuoShanTtsRequest;
import com.alraren.ruizhidian.bean.HuoShanTtsResBean;
import com.alraren.ruizhidian.bean.TTsPlayBean;
import com.alraren.ruizhidian.utils.Base64Util;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AiTTSUtil {

    /**
     * These codes are passed to ITTSStateListener.onFinish: 200 after the last entry plays
     * through, 500 for any request, parse, write or playback failure.
     */
    public static final int SUCCESS_CODE = 200;
    public static final int ERROR_CODE = 500;

    /**
     * Created on the first getInstance call and kept for the life of the process. Later calls
     * reuse it whatever context they pass.
     */
    private static AiTTSUtil instance;
    private Context context;
    private ITTSStateListener listener;
    private File cacheFile;
    private OkHttpClient client;
    private Call call;
    private AudioTrack audioTrack;
    /**
     * cancel() sets this and play/playList clear it. The playback loop and onResponse check it to
     * drop audio of a cancelled play.
     */
    private volatile boolean cancelled;
    /**
     * Bumped by stop(), so callbacks of requests sent and playbacks started before it know they
     * belong to an older play.
     */
    private volatile int session;
    private HttpURLConnection connection;
    private String defaultText = "Everyone seems to be in a good mood, enjoying the warmth of the sun.";
    // 默认请求播放列表
    private volatile List<TTsPlayBean> ttsList = new ArrayList<>();

    /**
     * This starts at 1.1 from AiPlayRateUtil. It is sent with each request and forms part of each
     * cache file name.
     */
    private float speedRatio = AiPlayRateUtil.getSpeedRate();
    private final String defaultVoiceType = "zh_female_cancan_mars_bigtts"; // 中文场景默认音色
    private String voiceType = defaultVoiceType;
    // 设置了系统属性 ruizhidian.speechBaseUrl（本机语音服务地址）时，请求发往该地址
    private String ttsUrl = System.getProperty("ruizhidian.speechBaseUrl", "https://openspeech.bytedance.com") + "/api/v1/tts";

    /**
     * While null, the request carries no emotion setting.
     */
    private String emotion = null;

    private AiTTSUtil(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold the
        // context that was passed in.
        this.context = context.getApplicationContext();
        cacheFile = new File(this.context.getExternalFilesDir("") + File.separator + "speech" + File.separator + "promptSpeech.mp3");
        // 初始化 OkHttpClient
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Called from stop. With the listener null and the list empty, callbacks still running for the
     * old play report nothing and find no next entry.
     */
    private void resetListener() {
        listener = null;
        if (EmptyUtils.isNotEmpty(ttsList)) {
            ttsList.clear();
        }
    }

    public static AiTTSUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AiTTSUtil(context);
        }
        return instance;
    }

    /**
     * 获取结果文件 目录
     */
    private String getResultDir() {
        // Cached audio sits in this directory under the app's external files area. play and
        // playList create it, and clearCache empties it.
        return context.getExternalFilesDir("") + File.separator + "speech" + File.separator + "result";
    }

    /**
     * 构造保存文件名
     */
    private String buildFileName(String fileName) {
        // For example, "lesson1" at speed 1.1 with the default voice gives
        // "lesson1_1.1_zh_female_cancan_mars_bigtts". A change of speed or voice therefore misses
        // the cache and fetches new audio.
        return fileName + "_" + speedRatio + "_" + voiceType;
    }

    /**
     * Each call runs on a new single-thread executor. The head of ttsList is removed first, so
     * after this file ends get(0) is the next entry. A playback of an older play leaves the list,
     * the track and the listener to the newer one.
     */
    private void playFile(File file) {
        // The session is captured when the playback is scheduled, not when it runs, so a stop() in
        // between is caught by the first check.
        final int playSession = session;
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                if (playSession != session)
                    return;
                if (EmptyUtils.isNotEmpty(ttsList)) {
                    // The entry for this file is removed before playing. When it ends, index 0 is
                    // the next entry; if nothing is left, the list is empty.
                    ttsList.remove(0);
                }

                // 给一段缓冲时间
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }

                FileInputStream fis = null;
                try {
                    // Only one track exists at a time. The previous one is stopped and released
                    // before a new one is built for this file.
                    if (audioTrack != null) {
                        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.stop();
                        }
                        audioTrack.release();
                    }
                    // The track uses the smallest buffer Android allows for 16 kHz mono 16-bit
                    // PCM.
                    int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    audioTrack = new AudioTrack(
                            AudioManager.STREAM_MUSIC,
                            16000,
                            AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            bufferSize,
                            AudioTrack.MODE_STREAM);
                    audioTrack.play();

                    // onPlayStart fires before the file is opened. If opening or reading fails,
                    // the catch below follows it with onFinish(500).
                    if (listener != null)
                        listener.onPlayStart();

                    fis = new FileInputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    // Ends at end of file, when cancelled is set, when cancel() clears audioTrack,
                    // or once stop() has run. While the track is not playing, chunks are read and
                    // dropped, not held back.
                    while ((len = fis.read(buffer)) != -1 && audioTrack != null && !cancelled && playSession == session) {
                        // 播放状态
                        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            // In MODE_STREAM, write blocks until the chunk is queued. This paces
                            // the loop at playback speed, which is why stop and cancel can end it
                            // part way through a file.
                            audioTrack.write(buffer, 0, len);
                        }
                    }
                    // A newer play owns the list, track and listener now, so this thread leaves
                    // them alone.
                    if (playSession != session)
                        return;

                    // 停止播放
                    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.stop();
                    }

                    if (EmptyUtils.isNotEmpty(ttsList)) {
                        // 列表中还有内容时，继续播放下一条
                        File dir = new File(getResultDir());
                        // This is the entry after the one just played. It is played from cache
                        // when its file is non-empty, and fetched otherwise, which continues the
                        // chain.
                        TTsPlayBean playBean = ttsList.get(0);
                        File local = new File(dir, buildFileName(playBean.getDstFileName()));
                        if (local.exists() && local.length() > 0) {
                            playFile(local);
                        } else {
                            requestTts(playBean.getTts(), local);
                        }
                    } else {
                        // Success is reported only once every queued entry has been played.
                        if (listener != null) {
                            listener.onFinish(SUCCESS_CODE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After stop() the listener is null or belongs to the newer play, so
                    // exceptions caused by the cancellation itself are not reported.
                    if (listener != null && playSession == session) {
                        listener.onFinish(ERROR_CODE);
                    }
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Fires onRequestStart and builds a JSON request from the text, voice, speed and optional
     * emotion. It then posts the request asynchronously; the result arrives on an OkHttp callback
     * thread. On success the audio is written to ttsFile and played, which continues the queue.
     */
    private void requestTts(String text, File ttsFile) {
        if (listener != null)
            listener.onRequestStart();

        HuoShanTtsRequest request = new HuoShanTtsRequest(text, voiceType);
        request.getAudio().setSpeedRatio(speedRatio);
        if (emotion != null) {
            request.getAudio().setEmotion(emotion);
        }
        String json = JsonUtils.toJson(request);

        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        Request one = new Request.Builder()
                .url(ttsUrl)
                .post(body)
                .header("Authorization", "Bearer; " + "YOUR_TTS_ACCESS_TOKEN")
                .build();
        // Each callback compares against this captured value. Once stop() has bumped the session,
        // replies to this request are ignored.
        final int requestSession = session;
        // The call is kept in the field so that cancel() can abort it.
        call = client.newCall(one);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (requestSession != session)
                    return;

                // Any failure of the current session reports 500, including a call aborted by
                // cancel() alone, which does not change the session.
                if (listener != null)
                    listener.onFinish(ERROR_CODE);

                // This reads the field, which cancel() sets to null after cancelling. So the early
                // return only happens while the field still holds a cancelled call.
                if (AiTTSUtil.this.call != null && AiTTSUtil.this.call.isCanceled()) {
                    //请求取消
                    return;
                }

                // Removes anything at the target path, so the next play does not treat it as
                // cached audio.
                if (ttsFile != null && ttsFile.exists())
                    ttsFile.delete();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The response is closed on every early return so its connection is released.
                if (requestSession != session) {
                    response.close();
                    return;
                }

                if (AiTTSUtil.this.call != null && AiTTSUtil.this.call.isCanceled()) {
                    //请求取消
                    response.close();
                    if (listener != null)
                        listener.onFinish(ERROR_CODE);
                    return;
                }

                // cancel() may have run after the reply arrived; its audio is then dropped and 500
                // is reported.
                if (cancelled) {
                    //请求取消
                    response.close();
                    if (listener != null)
                        listener.onFinish(ERROR_CODE);
                    return;
                }

                if (response.isSuccessful()) {
                    FileOutputStream fos = null;
                    try {
                        // string() reads the whole body and closes it. A body cut off by stop or
                        // cancel throws here, into the catch below.
                        String result = response.body().string();
                        // The body read can be slow, so the session is checked again before
                        // anything is written or played.
                        if (requestSession != session)
                            return;
                        if (EmptyUtils.isNotEmpty(result)) {
                            HuoShanTtsResBean bean = JsonUtils.fromJson(result, HuoShanTtsResBean.class);
                            if (bean != null) {
                                // Only reply code 3000 is treated as success. Any other code, an
                                // unparsable body or an empty body reports 500, and the entry
                                // stays at the head.
                                if (bean.getCode() == 3000) {
                                    byte[] audioData = Base64Util.decode(bean.getData());

                                    // 写入失败时打印异常并回调 ERROR_CODE
                                    try {
                                        // The whole decoded audio is written to the cache path
                                        // before playback starts. This file is reused by later
                                        // plays with the same name, speed and voice.
                                        fos = new FileOutputStream(ttsFile);
                                        fos.write(audioData);

                                        if (listener != null)
                                            listener.onDownloadComplete();

                                        // playFile removes this entry from the head and chains to
                                        // the next one when it finishes.
                                        playFile(ttsFile);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (listener != null)
                                            listener.onFinish(ERROR_CODE);
                                    }
                                } else {
                                    if (listener != null)
                                        listener.onFinish(ERROR_CODE);
                                }
                            } else {
                                if (listener != null)
                                    listener.onFinish(ERROR_CODE);
                            }
                        } else {
                            if (listener != null)
                                listener.onFinish(ERROR_CODE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body cut off by stop() is not reported to the newer play's listener.
                        if (listener != null && requestSession == session)
                            listener.onFinish(ERROR_CODE);
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-2xx reply skips this entry instead of ending the queue. The error is
                    // reported only if nothing is left to try.
                    response.close();
                    // 请求失败时跳过当前条目，继续处理列表中的下一条
                    if (EmptyUtils.isNotEmpty(ttsList)) {
                        ttsList.remove(0);
                    }

                    if (EmptyUtils.isEmpty(ttsList)) {
                        if (listener != null)
                            listener.onFinish(ERROR_CODE);
                    } else {
                        // 读取
                        File dir = new File(getResultDir());
                        // The next entry is handled like the first: played from cache when its
                        // file is non-empty, otherwise fetched.
                        TTsPlayBean playBean = ttsList.get(0);
                        File local = new File(dir, buildFileName(playBean.getDstFileName()));
                        if (local.exists() && local.length() > 0) {
                            playFile(local);
                        } else {
                            requestTts(playBean.getTts(), local);
                        }
                    }
                }
            }
        });
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Deletes each entry directly inside the result directory. A non-empty subdirectory stays,
        // because File.delete fails on a directory that still has contents.
        File file = new File(getResultDir());
        if (!file.exists())
            return;

        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * 播放声音，先从本地读取，不存在，发送请求，然后在回调中播放
     *
     * @param tts          解析成音频的文本
     * @param localFile    本地存放文件名
     */
    public void play(String tts, String localFile, ITTSStateListener listener) {
        // stop cancels any earlier request or playback and bumps the session, so the earlier
        // play's callbacks cannot reach this listener.
        stop();

        // stop has just set cancelled, so it must be cleared here or the new request and playback
        // would abort at once.
        cancelled = false;
        this.listener = listener;
        ttsList.clear();
        ttsList.add(new TTsPlayBean(tts, localFile));

        // 先读取本地，不存在，需要发送请求
        File dir = new File(getResultDir());
        // The result directory must exist before requestTts writes the downloaded file into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File local = new File(dir, buildFileName(localFile));
        // A zero-length file does not count as cached audio; it is fetched again.
        if (local.exists() && local.length() > 0) {
            playFile(local);
        } else {
            requestTts(tts, local);
        }
    }

    /**
     * 播放列表
     */
    public void playList(List<TTsPlayBean> ttsList, ITTSStateListener listener) {
        // Anything already playing stops even when the new list is empty. In that case the method
        // returns without setting a listener or firing any callback.
        stop();

        cancelled = false;
        if (EmptyUtils.isEmpty(ttsList))
            return;

        this.listener = listener;
        this.ttsList.clear();
        // The entries are copied into this object's list, so removing heads during playback leaves
        // the caller's list unchanged.
        this.ttsList.addAll(ttsList);

        File dir = new File(getResultDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        TTsPlayBean playBean = this.ttsList.get(0);
        File local = new File(dir, buildFileName(playBean.getDstFileName()));
        if (local.exists() && local.length() > 0) {
            playFile(local);
        } else {
            requestTts(playBean.getTts(), local);
        }
    }

    /**
     * The emotion stays set for all later requests until it is replaced. Passing null stops
     * sending it. The method returns this so calls can be chained before play.
     */
    public AiTTSUtil setEmotion(String emotion) {
        this.emotion = emotion;
        return this;
    }

    /**
     * @param playSpeed 播放速度
     */
    public AiTTSUtil setSpeed(float playSpeed) {
        // This affects requests and cache file names from the next play onward. It does not change
        // audio that is already playing.
        speedRatio = playSpeed;
        return this;
    }

    public AiTTSUtil setVoice(String playVoice) {
        voiceType = playVoice;
        // Null or empty falls back to the default voice, so file names and requests always carry a
        // voice.
        if (EmptyUtils.isEmpty(playVoice)) {
            voiceType = defaultVoiceType;
        }
        return this;
    }

    public void stop() {
        // The session is bumped before anything else. Callbacks already running then see the
        // mismatch before the listener and list are cleared and the track is released.
        session++;
        resetListener();
        cancel();
    }

    /**
     * Unlike stop, this keeps the session and the listener. So callbacks of the current play still
     * run their checks and can report 500.
     */
    public void cancel() {
        cancelled = true;

        if (call != null) {
            call.cancel();
            call = null;
        }

        if (audioTrack != null) {
            // AudioTrack.stop throws on a track that is not initialized. That is caught so release
            // and the null assignment still happen.
            try {
                audioTrack.stop();
                audioTrack.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // audioTrack is set to null even after a failure; the playback loop tests for null
                // and ends.
                audioTrack = null;
            }
        }

        if (connection != null) {
            connection.disconnect();
        }

    }
}
