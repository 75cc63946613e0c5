// Stand-in for Minecraft 1.20.1: an image read from a stream (pixels are not decoded).
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

public class NativeImage {
	public static NativeImage m_85058_(InputStream in) throws IOException {
		// A malformed image never throws here, unlike Minecraft, which fails with an IOException.
		in.readAllBytes();
		return new NativeImage();
	}
}
