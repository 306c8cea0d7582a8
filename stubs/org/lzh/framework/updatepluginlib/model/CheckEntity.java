// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) model.CheckEntity: the version
// check request handed to the CheckWorker.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private String url;

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
