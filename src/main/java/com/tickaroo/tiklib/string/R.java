package com.tickaroo.tiklib.string;

public final class R {
}
