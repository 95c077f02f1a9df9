package com.pelvotia.lib;

public final class R {
	private R()
	{}
}
