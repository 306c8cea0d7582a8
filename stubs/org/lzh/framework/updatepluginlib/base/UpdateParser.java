// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.UpdateParser: turns the
// CheckWorker's response into an Update.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
