package com.sf.commonlibrary;

public final class R {
}
