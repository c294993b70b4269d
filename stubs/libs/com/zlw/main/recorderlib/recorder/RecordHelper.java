// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): records through AudioRecord into a WAV file and reports each state.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private static final String TAG = "RecordHelper";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private boolean showLog;

    public RecordState getState() {
        return state;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start(RecordConfig config, int source) {
        if (state != RecordState.IDLE) {
            return;
        }
        // With no directory set, start fails and reports the error to both listeners; the
        // library's config instead defaults to a folder on external storage.
        if (config.getRecordDir() == null) {
            fail("no record directory");
            return;
        }
        File dir = new File(config.getRecordDir());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            fail("cannot create " + dir);
            return;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".wav";
        File file = new File(dir, name);
        int minSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig());
        int bufferSize = Math.max(minSize, config.getSampleRate() / 10 * config.getChannelCount() * config.getBitsPerSample() / 8);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(source, config.getSampleRate(), config.getChannelConfig(),
                    config.getEncodingConfig(), bufferSize);
        } catch (RuntimeException e) {
            fail("AudioRecord: " + e.getMessage());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail("AudioRecord is not initialised");
            return;
        }
        setState(RecordState.RECORDING);
        new Thread(() -> record(audioRecord, bufferSize, file, config), TAG).start();
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.PAUSE);
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            setState(RecordState.RECORDING);
        }
    }

    public void stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            setState(RecordState.STOP);
        }
    }

    private void record(AudioRecord audioRecord, int bufferSize, File file, RecordConfig config) {
        byte[] buffer = new byte[bufferSize];
        int byteRate = config.getSampleRate() * config.getChannelCount() * config.getBitsPerSample() / 8;
        long dataLength = 0;
        boolean running = false;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            while (state == RecordState.RECORDING || state == RecordState.PAUSE) {
                if (state == RecordState.PAUSE) {
                    if (running) {
                        audioRecord.stop();
                        running = false;
                    }
                    sleep(20);
                    continue;
                }
                if (!running) {
                    audioRecord.startRecording();
                    running = true;
                }
                long readStart = SystemClock.elapsedRealtime();
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                } else if (read == 0) {
                    sleep(10);
                } else {
                    out.write(buffer, 0, read);
                    dataLength += read;
                    // a source that answers at once is paced to the audio's own length
                    sleep(read * 1000L / byteRate - (SystemClock.elapsedRealtime() - readStart));
                }
            }
            if (running) {
                audioRecord.stop();
            }
            out.seek(0);
            out.write(wavHeader(dataLength, config));
        } catch (IOException | RuntimeException e) {
            audioRecord.release();
            fail(e.getMessage());
            return;
        }
        audioRecord.release();
        mainHandler.post(() -> {
            setState(RecordState.FINISH);
            if (resultListener != null) {
                resultListener.onResult(file);
            }
            setState(RecordState.IDLE);
        });
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] wavHeader(long dataLength, RecordConfig config) {
        int channels = config.getChannelCount();
        int bits = config.getBitsPerSample();
        int rate = config.getSampleRate();
        int byteRate = rate * channels * bits / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, (int) (dataLength + 36));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, rate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bits / 8);
        putShort(h, 34, bits);
        put(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private void setState(RecordState newState) {
        state = newState;
        if (showLog) {
            Log.d(TAG, "state: " + newState);
        }
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        });
    }

    private void fail(String error) {
        state = RecordState.IDLE;
        if (showLog) {
            Log.e(TAG, "error: " + error);
        }
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onError(error);
            }
            if (resultListener != null) {
                resultListener.onError(error);
            }
        });
    }
}
