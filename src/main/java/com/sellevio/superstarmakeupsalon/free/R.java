package com.sellevio.superstarmakeupsalon.free;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0c0000;
    }

    public static final class string {
        private string() {
        }

        public static int admob_id = 0x7f0e001c;
        public static int app_name = 0x7f0e001e;
        public static int privacy_policy_url = 0x7f0e0046;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 0x7f110001;
        public static int network_security_config = 0x7f110003;
    }
}
