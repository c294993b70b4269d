/*
 * Control calls for a countdown: start, resume, pause and stop.
 */
package com.alraren.ruizhidian.utils;

public interface ICountDown{
    void start();
    void resume();
    void pause();
    void stop();
}
