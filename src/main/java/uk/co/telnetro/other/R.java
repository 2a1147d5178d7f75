package uk.co.telnetro.other;

public final class R {
    private R() {}

    public static final class attr {
        public static int other_app_font = 2130969446;
        public static int other_list_type = 2130969447;
        public static int other_type = 2130969448;
        private attr() {}
    }

    public static final class color {
        public static int otherBackground = 2131100446;
        public static int otherGray = 2131100447;
        public static int otherRatingColor = 2131100448;
        public static int otherTextColor = 2131100449;
        public static int other_kegel = 2131100450;
        public static int other_pilates = 2131100451;
        public static int other_serenity = 2131100452;
        public static int other_yoga = 2131100453;
        private color() {}
    }

    public static final class dimen {
        public static int other_btn_stroke = 2131166088;
        public static int other_btn_vertical_padding = 2131166089;
        public static int other_card_elevation = 2131166090;
        public static int other_card_radius = 2131166091;
        public static int other_huge_margin = 2131166092;
        public static int other_image_height = 2131166093;
        public static int other_image_width = 2131166094;
        public static int other_line_height = 2131166095;
        public static int other_line_width = 2131166096;
        public static int other_material_big_icon = 2131166097;
        public static int other_material_huge_icon = 2131166098;
        public static int other_material_margin = 2131166099;
        public static int other_medium_ts = 2131166100;
        public static int other_min_btn_width = 2131166101;
        public static int other_small_margin = 2131166102;
        public static int other_small_ts = 2131166103;
        private dimen() {}
    }

    public static final class drawable {
        public static int app_kegel = 2131230840;
        public static int app_pilates = 2131230841;
        public static int app_serenity = 2131230842;
        public static int app_yoga = 2131230843;
        public static int preview_kegel = 2131231361;
        public static int preview_pilates = 2131231362;
        public static int preview_serenity = 2131231363;
        public static int preview_yoga = 2131231364;
        private drawable() {}
    }

    public static final class id {
        public static int kegel = 2131362306;
        public static int other_app_item_btn = 2131362467;
        public static int other_app_item_card = 2131362468;
        public static int other_app_item_description = 2131362469;
        public static int other_app_item_icon = 2131362470;
        public static int other_app_item_image = 2131362471;
        public static int other_app_item_layout = 2131362472;
        public static int other_app_item_line = 2131362473;
        public static int other_app_item_title = 2131362474;
        public static int other_apps_item_head_title = 2131362475;
        public static int other_apps_list = 2131362476;
        public static int other_view_app_description = 2131362478;
        public static int other_view_app_icon = 2131362479;
        public static int other_view_app_title = 2131362480;
        public static int other_view_button = 2131362481;
        public static int other_view_head_title = 2131362482;
        public static int pilates = 2131362526;
        public static int robotoBold = 2131362617;
        public static int robotoItalic = 2131362618;
        public static int robotoLight = 2131362619;
        public static int robotoMedium = 2131362620;
        public static int robotoRegular = 2131362621;
        public static int serenity = 2131362648;
        public static int yoga = 2131362817;
        private id() {}
    }

    public static final class layout {
        public static int item_other_apps = 2131558528;
        public static int item_other_head = 2131558529;
        public static int view_other_apps = 2131558612;
        public static int view_other_apps_list = 2131558613;
        private layout() {}
    }

    public static final class string {
        public static int other_apps = 2131952140;
        public static int other_apps_kegel_description = 2131952141;
        public static int other_apps_kegel_download = 2131952142;
        public static int other_apps_kegel_header = 2131952143;
        public static int other_apps_kegel_long_description = 2131952144;
        public static int other_apps_kegel_title = 2131952145;
        public static int other_apps_pilates_description = 2131952146;
        public static int other_apps_pilates_download = 2131952147;
        public static int other_apps_pilates_header = 2131952148;
        public static int other_apps_pilates_long_description = 2131952149;
        public static int other_apps_pilates_title = 2131952150;
        public static int other_apps_serenity_description = 2131952151;
        public static int other_apps_serenity_download = 2131952152;
        public static int other_apps_serenity_header = 2131952153;
        public static int other_apps_serenity_long_description = 2131952154;
        public static int other_apps_serenity_title = 2131952155;
        public static int other_apps_view = 2131952156;
        public static int other_apps_yoga_description = 2131952157;
        public static int other_apps_yoga_download = 2131952158;
        public static int other_apps_yoga_header = 2131952159;
        public static int other_apps_yoga_long_description = 2131952160;
        public static int other_apps_yoga_title = 2131952161;
        private string() {}
    }

    public static final class style {
        public static int OtherAppsRatingBar = 2132017499;
        private style() {}
    }

    public static final class styleable {
        public static int OtherAppsFont_other_app_font = 0;
        public static int OtherAppsList_other_list_type = 0;
        public static int OtherAppsView_other_type = 0;
        public static int[] OtherAppsFont = {2130969446};
        public static int[] OtherAppsList = {2130969447};
        public static int[] OtherAppsView = {2130969448};
        private styleable() {}
    }
}
