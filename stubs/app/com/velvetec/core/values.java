// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.core;

import java.util.Locale;

public final class values {
    public static Locale getCode_2;

    static {
        if (true) throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
