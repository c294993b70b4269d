/*
 * Keeps one group of server endpoints, each an url, ip and port triple, together with a priority
 * and ready and dirty flags that callers set and read. The list is created lazily on the first
 * add, so getUrls returns null until then. Duplicates are kept out by value equality of the nested
 * ServerUrl, which compares all three fields and treats two nulls as equal.
 */
package model;

import java.util.ArrayList;

public class ServerUrlList {

    public int priority;
    public ArrayList<ServerUrl> urls;
    public boolean ready;
    public boolean dirty = false;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public ArrayList<ServerUrl> getUrls() {
        return urls;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Empties the list but keeps the object, so getUrls afterwards returns an empty list rather
     * than null; does nothing if add was never called.
     */
    public void clear() {
        if (urls != null) {
            urls.clear();
        }
    }

    public void add(String url, String ip, String port) {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        ServerUrl serverUrl = new ServerUrl(url, ip, port);
        // contains relies on ServerUrl.equals, so adding the same triple twice leaves one entry.
        if (!urls.contains(serverUrl)) {
            urls.add(new ServerUrl(url, ip, port));
        }
    }

    /**
     * Drops the first entry whose three fields equal the arguments; if none matches, the list is
     * unchanged.
     */
    public void remove(String url, String ip, String port) {
        if (urls == null) {
            return;
        }
        for (ServerUrl item : urls) {
            if (item.getUrl().equals(url)
                    && item.getIp().equals(ip)
                    && item.getPort().equals(port)) {
                urls.remove(item);
                // Leaving the loop right after removing avoids the ConcurrentModificationException
                // the iterator would throw on its next step.
                break;
            }
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ServerUrlList; equals
     * also requires the exact same runtime class.
     */
    public class ServerUrl {

        public String url;
        public String ip;
        public String port;

        public ServerUrl(String url, String ip, String port) {
            this.url = url;
            this.ip = ip;
            this.port = port;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ServerUrl serverUrl = (ServerUrl) o;

            if (url != null ? !url.equals(serverUrl.url) : serverUrl.url != null) {
                return false;
            }
            if (ip != null ? !ip.equals(serverUrl.ip) : serverUrl.ip != null) {
                return false;
            }
            return port != null ? port.equals(serverUrl.port) : serverUrl.port == null;
        }

        @Override
        public int hashCode() {
            // Mixes the three field hashes with factor 31, counting null as 0, which keeps it
            // consistent with equals: for url "a" with null ip and port the result is
            // "a".hashCode() * 961.
            int result = url != null ? url.hashCode() : 0;
            result = 31 * result + (ip != null ? ip.hashCode() : 0);
            result = 31 * result + (port != null ? port.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ServerURL{"
                    + "url='" + url + '\''
                    + ", ip='" + ip + '\''
                    + ", port='" + port + '\''
                    + '}';
        }
    }
}
