/*
 * Holds seven int constants in nested class a_3, named s1 to s7, with values rising by one in that
 * order.
 */
package com.google.android.gms.ads.b;

public final class a_2 {

    public static final class a_3 {
        public static final int s5 = 2131558464;
        public static final int s4 = 2131558463;
        public static final int s1 = 2131558460;
        public static final int s7 = 2131558466;
        public static final int s6 = 2131558465;
        public static final int s3 = 2131558462;
        public static final int s2 = 2131558461;
    }
}
