// Stand-in for com.zcx.helper.util.UtilClear (zcx helper library): the real one releases an object's
// fields to avoid leaks; here nothing is released, which keeps the object usable.
package com.zcx.helper.util;

public class UtilClear {

    public static void clear(Object target) {
    }
}
