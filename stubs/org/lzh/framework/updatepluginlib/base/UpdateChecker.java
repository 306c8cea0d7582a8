// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.UpdateChecker: decides
// whether a parsed Update is newer than the installed app.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateChecker {
    boolean check(Update update) throws Exception;
}
