/*
 * Update descriptor made of version, version name, release-notes and download-URL strings plus a
 * force flag.
 */
package com.dalberio.dayuwen_student.model;

public class AppUpdate {
    private String version;
    private String versionName;
    private String versionInfo;
    /**
     * The only boolean here, so it reads false when never set, meaning not forced.
     */
    private boolean force;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public boolean isForce() {
        return force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
