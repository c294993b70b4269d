// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): recording format, sample rate, encoding and directory.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class RecordConfig {
    public static final int SOURCE_MIC = MediaRecorder.AudioSource.MIC;

    /** No MP3 encoder here: both formats are written as WAV. */
    public enum RecordFormat {
        MP3, WAV
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Recording is always mono here, because the channel has no setter, unlike the library's
     * RecordConfig, which takes a channel setting.
     */
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private String recordDir;

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    int getSampleRate() {
        return sampleRate;
    }

    int getEncodingConfig() {
        return encodingConfig;
    }

    int getChannelConfig() {
        return channelConfig;
    }

    int getChannelCount() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    int getBitsPerSample() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
