// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): the recorder singleton the app configures and drives.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {
    private static volatile RecordManager instance;
    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();
    private int source = RecordConfig.SOURCE_MIC;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * The application is ignored and only the log flag is kept, so start works here without init;
     * the library keeps the application in init and its start needs it.
     */
    public void init(Application application, boolean showLog) {
        helper.setShowLog(showLog);
    }

    private boolean isIdle() {
        return helper.getState() == RecordHelper.RecordState.IDLE;
    }

    public boolean changeFormat(RecordConfig.RecordFormat format) {
        if (!isIdle()) {
            return false;
        }
        config.setFormat(format);
        return true;
    }

    public boolean changeRecordConfig(RecordConfig recordConfig) {
        if (!isIdle()) {
            return false;
        }
        config = recordConfig;
        return true;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public boolean setSource(int source) {
        if (!isIdle()) {
            return false;
        }
        this.source = source;
        return true;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }

    public void start() {
        helper.start(config, source);
    }

    public void pause() {
        helper.pause();
    }

    public void resume() {
        helper.resume();
    }

    public void stop() {
        helper.stop();
    }
}
