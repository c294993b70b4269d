// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): a media given by URL or local path.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
