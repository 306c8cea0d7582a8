// Stand-in for com.zcx.helper.sign.z (zcx helper library): marker annotation, read by nothing.
package com.zcx.helper.sign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface z {
}
