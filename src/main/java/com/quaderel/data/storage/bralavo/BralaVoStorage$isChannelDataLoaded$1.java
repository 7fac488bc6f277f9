package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The channel counts as loaded once at least one of its threads is stored. */
public final class BralaVoStorage$isChannelDataLoaded$1 implements Function1<Integer, Boolean> {
    public static final BralaVoStorage$isChannelDataLoaded$1 a = new BralaVoStorage$isChannelDataLoaded$1();

    @Override
    public Boolean invoke(Integer threadCount) {
        return threadCount > 0;
    }
}
