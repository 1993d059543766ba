package com.sf.gather;

public final class R {
}
