package com.salesforce.android.localization.servicesdk.cases;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }
        public static int case_discard_case_confirmation_dialog_message_text = 2132017221;
        public static int case_notification_channel_id = 2132017222;
        public static int case_notification_channel_name = 2132017223;
        public static int cases_cancel_button_text = 2132017224;
        public static int cases_case_create_error_snackbar_text = 2132017225;
        public static int cases_case_created_success_message_sub_text = 2132017226;
        public static int cases_case_created_success_message_text = 2132017227;
        public static int cases_case_feed_default_title_text = 2132017228;
        public static int cases_case_list_item_removed_snackbar_message_text = 2132017229;
        public static int cases_case_list_out_of_date_snackbar_text = 2132017230;
        public static int cases_case_list_view_empty_message_text = 2132017231;
        public static int cases_case_publisher_view_title = 2132017232;
        public static int cases_close_button_text = 2132017233;
        public static int cases_continue_button_text = 2132017234;
        public static int cases_create_new_case_button_content_description = 2132017235;
        public static int cases_creating_case_progress_dialog_message_text = 2132017236;
        public static int cases_creating_case_progress_dialog_title_text = 2132017237;
        public static int cases_discard_case_confirmation_dialog_title_text = 2132017238;
        public static int cases_generic_error_subtitle_text = 2132017239;
        public static int cases_generic_error_title_text = 2132017240;
        public static int cases_horizontal_rule_today_text = 2132017241;
        public static int cases_list_view_error_subtitle_text = 2132017242;
        public static int cases_navigate_back_content_description = 2132017243;
        public static int cases_network_error_subtitle_text = 2132017244;
        public static int cases_network_error_title_text = 2132017245;
        public static int cases_post_comment_error_snackbar_text = 2132017246;
        public static int cases_send_item_title_text = 2132017247;
        public static int cases_snackbar_refresh_action_text = 2132017248;
        public static int cases_snackbar_retry_action_text = 2132017249;
        public static int cases_snackbar_undo_action_text = 2132017250;
        public static int cases_timestamp_just_now_text = 2132017251;
        public static int cases_unread_indicator_content_description = 2132017252;
        public static int cases_validation_error_field_required_text = 2132017253;
        public static int cases_validation_error_invalid_field_text = 2132017254;
        public static int cases_validation_error_length_invalid_text = 2132017255;
        public static int salesforce_message_input_hint = 2132017678;
        public static int salesforce_received_message_footer_separator = 2132017679;
        public static int salesforce_select_photo_content_description = 2132017680;
        public static int salesforce_send_message_content_description = 2132017681;
        public static int salesforce_sent_photo_content_description = 2132017682;
    }
}
