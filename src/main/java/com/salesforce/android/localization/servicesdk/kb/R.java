package com.salesforce.android.localization.servicesdk.kb;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }
        public static int knowledge_action_close = 2132017410;
        public static int knowledge_action_minimize = 2132017411;
        public static int knowledge_action_search = 2132017412;
        public static int knowledge_article_is_empty = 2132017413;
        public static int knowledge_article_is_empty_subtext = 2132017414;
        public static int knowledge_category_category_header = 2132017415;
        public static int knowledge_category_is_empty = 2132017416;
        public static int knowledge_category_is_empty_subtext = 2132017417;
        public static int knowledge_category_see_more = 2132017418;
        public static int knowledge_error = 2132017419;
        public static int knowledge_error_subtext = 2132017420;
        public static int knowledge_home_expand = 2132017421;
        public static int knowledge_home_expanded = 2132017422;
        public static int knowledge_home_label = 2132017423;
        public static int knowledge_home_showMore = 2132017424;
        public static int knowledge_loading = 2132017425;
        public static int knowledge_network_error = 2132017426;
        public static int knowledge_network_error_subtext = 2132017427;
        public static int knowledge_search_description = 2132017428;
        public static int knowledge_search_empty_description = 2132017429;
        public static int knowledge_search_empty_title = 2132017430;
        public static int knowledge_search_hint = 2132017431;
        public static int knowledge_search_title = 2132017432;
        public static int salesforce_close_minimize_view_content_description = 2132017677;
    }
}
