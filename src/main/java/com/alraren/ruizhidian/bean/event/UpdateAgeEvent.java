/*
 * Carries an age, zero until setAge assigns it.
 */
package com.alraren.ruizhidian.bean.event;

public class UpdateAgeEvent {

    private int age;

    public void setAge(int age) {
        this.age = age;
    }
}
