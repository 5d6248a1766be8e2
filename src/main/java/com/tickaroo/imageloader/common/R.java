package com.tickaroo.imageloader.common;

public final class R {
}
