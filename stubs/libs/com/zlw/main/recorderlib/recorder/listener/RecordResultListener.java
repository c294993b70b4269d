// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): receives the finished recording file, or the error that stopped it.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);

    void onError(String error);
}
