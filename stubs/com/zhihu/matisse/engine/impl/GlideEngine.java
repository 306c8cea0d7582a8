// Stands in for Matisse (com.zhihu.matisse) engine.impl.GlideEngine: the thumbnail loader of
// Matisse's own picker screen. The stand-in picks with the device's gallery, which draws its own
// thumbnails, so there is nothing for it to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
