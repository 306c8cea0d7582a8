// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) model.Update: the parsed
// version info that the check, the dialogs and the download work on.
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private boolean forced;
    private boolean ignore;
    private String updateUrl;
    private String updateContent;
    private int versionCode;
    private String versionName;
    private String md5;

    public Update() {
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * In these stubs md5 is only stored and nothing reads it, whereas the library's default file
     * checker compares the downloaded apk with it.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
