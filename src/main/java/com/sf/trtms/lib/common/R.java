package com.sf.trtms.lib.common;

public final class R {

    public static final class string {
        public static final int hour = 0x7f100080;
        public static final int minute = 0x7f100094;
        public static final int day = 0x7f100056;
        public static final int recently = 0x7f1000f0;
        public static final int month = 0x7f100095;
        public static final int year = 0x7f100204;

        public static final int operator_china_mobile = 0x7f1000d1;
        public static final int operator_china_unicom = 0x7f1000d3;
        public static final int operator_china_telecom = 0x7f1000d2;
        public static final int no_card = 0x7f1000cc;


        public static final int id_number_correct_rule = 0x7f100084;
        public static final int id_number_not_in_valid_grope = 0x7f100089;
        public static final int id_number_date_not_in_valid_grope = 0x7f100085;
        public static final int id_number_length_should_18 = 0x7f100087;
        public static final int id_number_invalid_not_lawful = 0x7f100086;
        public static final int id_number_area_code_wrong = 0x7f100082;
        public static final int id_number_birthday_invalid = 0x7f100083;
        public static final int id_number_month_not_in_valid_grope = 0x7f100088;

    }
}
