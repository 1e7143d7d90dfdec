package com.valmelia.MeteorShowerLWPFree;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
