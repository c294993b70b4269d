/*
 * Holds two strings, serverName and serverText, exposed through getters only, with no setters.
 */
package com.alraren.ruizhidian.bean;

public class CourseServiceBean {

    private String serverName;
    private String serverText;

    public String getServerName() {
        return serverName;
    }

    public String getServerText() {
        return serverText;
    }
}
