package com.velronex.tsmgetsecret;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int btnGet=0x7f050003;
        public static final int btnStore=0x7f050002;
        public static final int credential=0x7f050000;
        public static final int linearLayout=0x7f050001;
        public static final int txtLog=0x7f050005;
        public static final int txtScroll=0x7f050004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int default_credential=0x7f040004;
        public static final int label_credential=0x7f040001;
        public static final int label_get_secret=0x7f040003;
        public static final int label_store_secret=0x7f040002;
    }
}
