package com.sf.trtms.lib.util;

public final class R {
    public static final class string {
        public static final int day = 2131755094;

        public static final int hour = 2131755136;

        public static final int id_number_area_code_wrong = 2131755138;

        public static final int id_number_birthday_invalid = 2131755139;

        public static final int id_number_correct_rule = 2131755140;

        public static final int id_number_date_not_in_valid_grope = 2131755141;

        public static final int id_number_invalid_not_lawful = 2131755142;

        public static final int id_number_length_should_18 = 2131755143;

        public static final int id_number_month_not_in_valid_grope = 2131755144;

        public static final int id_number_not_in_valid_grope = 2131755145;

        public static final int minute = 2131755156;

        public static final int month = 2131755157;

        public static final int no_card = 2131755212;

        public static final int operator_china_mobile = 2131755217;

        public static final int operator_china_telecom = 2131755218;

        public static final int operator_china_unicom = 2131755219;

        public static final int recently = 2131755248;

        public static final int year = 2131755524;
    }
}
