/*
 * Meizu push receiver that adds nothing to the inherited behaviour.
 */
package com.belrivel.fix.recevier;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
