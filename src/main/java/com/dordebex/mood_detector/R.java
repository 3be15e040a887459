package com.dordebex.mood_detector;

public final class R {
    public static final class array {
        public static final int feedbacktypelist=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_button=0x7f020001;
        public static final int error=0x7f020002;
        public static final int fb_button=0x7f020003;
        public static final int feedback=0x7f020004;
        public static final int fingerprint_button=0x7f020005;
        public static final int fingerprint_button_alert=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int info=0x7f020008;
        public static final int info_page=0x7f020009;
        public static final int infopage=0x7f02000a;
        public static final int mail_button=0x7f02000b;
        public static final int md_icon=0x7f02000c;
        public static final int mood1=0x7f02000d;
        public static final int mood10=0x7f02000e;
        public static final int mood11=0x7f02000f;
        public static final int mood2=0x7f020010;
        public static final int mood3=0x7f020011;
        public static final int mood4=0x7f020012;
        public static final int mood5=0x7f020013;
        public static final int mood6=0x7f020014;
        public static final int mood7=0x7f020015;
        public static final int mood8=0x7f020016;
        public static final int mood9=0x7f020017;
        public static final int more=0x7f020018;
        public static final int morefreeapps=0x7f020019;
        public static final int pro_version=0x7f02001a;
        public static final int rate=0x7f02001b;
        public static final int results=0x7f02001c;
        public static final int rishabh=0x7f02001d;
        public static final int scan_bar=0x7f02001e;
        public static final int screen_after_splash=0x7f02001f;
        public static final int screen_after_user_touches_finger=0x7f020020;
        public static final int share=0x7f020021;
        public static final int share_button=0x7f020022;
        public static final int share_mood=0x7f020023;
        public static final int share_screen=0x7f020024;
        public static final int splash=0x7f020025;
        public static final int textbox=0x7f020026;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f070014;
        public static final int banner_adview1=0x7f07000b;
        public static final int bback=0x7f070013;
        public static final int bfacebook=0x7f070010;
        public static final int bgmail=0x7f070011;
        public static final int bshare=0x7f070012;
        public static final int btnSubmitFeedback=0x7f070001;
        public static final int btn_fingerprint=0x7f07000a;
        public static final int ibtn_morefreeapps=0x7f07000d;
        public static final int ibtn_share=0x7f07000c;
        public static final int imageview_scanbar=0x7f070009;
        public static final int info_root=0x7f070000;
        public static final int linearLayout1=0x7f070002;
        public static final int relative_layout_mood_detector=0x7f070008;
        public static final int rsltimg=0x7f07000e;
        public static final int sendStory=0x7f070007;
        public static final int senderEmail=0x7f070004;
        public static final int senderExperience=0x7f070006;
        public static final int senderName=0x7f070003;
        public static final int senderRating=0x7f070005;
        public static final int sharemood=0x7f07000f;
        public static final int txt_version=0x7f070015;
    }
    public static final class layout {
        public static final int info=0x7f030000;
        public static final int mailfeedback=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mood_detector=0x7f030003;
        public static final int results=0x7f030004;
        public static final int share=0x7f030005;
        public static final int splash=0x7f030006;
    }
    public static final class raw {
        public static final int scan=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int crash_toast_text=0x7f060002;
        public static final int fbAPP_ID=0x7f06000e;
        public static final int fbDescription=0x7f060011;
        public static final int fbImageUrl=0x7f060012;
        public static final int fbLink=0x7f060010;
        public static final int fbMessage=0x7f060013;
        public static final int fbName=0x7f06000f;
        public static final int feedbackmaildestn=0x7f06000b;
        public static final int feedbackmailpwd=0x7f06000a;
        public static final int feedbackmailsender=0x7f060007;
        public static final int feedbackmailsubject=0x7f060008;
        public static final int feedbacktype1=0x7f060003;
        public static final int feedbacktype2=0x7f060004;
        public static final int feedbacktype3=0x7f060005;
        public static final int feedbacktype4=0x7f060006;
        public static final int hello=0x7f060000;
        public static final int package_name=0x7f060014;
        public static final int promomailbody=0x7f06000c;
        public static final int promomailsubject=0x7f06000d;
        public static final int storymailsubject=0x7f060009;
    }
}
