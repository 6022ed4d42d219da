package com.selviro.ysappsystemlib;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034718;
        public static final int purple_500 = 2131034719;
        public static final int purple_700 = 2131034720;
        public static final int teal_200 = 2131034738;
        public static final int teal_700 = 2131034739;
        public static final int white = 2131034745;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755038;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_AppAfterSaleSystemDemo = 2131821018;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131951619;

        private xml() {
        }
    }
}
