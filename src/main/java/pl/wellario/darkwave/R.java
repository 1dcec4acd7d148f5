package pl.wellario.darkwave;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int darkwave_black = 2130837519;
        public static int darkwave_gold = 2130837520;
        public static int darkwave_red = 2130837521;
    }

    public static final class drawable {
        private drawable() {}
        public static int app_icon_brand = 2130968577;
        public static int app_icon_vector = 2130968578;
        public static int ic_notification = 2130968608;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131296257;
        public static int gcm_defaultSenderId = 2131296290;
        public static int google_api_key = 2131296291;
        public static int google_app_id = 2131296292;
        public static int google_crash_reporting_api_key = 2131296293;
        public static int google_storage_bucket = 2131296294;
        public static int notification_channel_calls = 2131296356;
        public static int notification_channel_messages = 2131296357;
        public static int project_id = 2131296358;
    }

    public static final class style {
        private style() {}
        public static int Theme_Darkwave = 2131361809;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths = 2131492864;
        public static int network_security_config = 2131492865;
    }
}
